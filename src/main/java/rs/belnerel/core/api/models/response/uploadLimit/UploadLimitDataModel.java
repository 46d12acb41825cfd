/*
 * Response wrapper that types AbstractDataModel with UploadLimitModel content and adds no members.
 */
package rs.belnerel.core.api.models.response.uploadLimit;

import rs.belnerel.core.api.models.base.AbstractDataModel;

public class UploadLimitDataModel extends AbstractDataModel<UploadLimitModel> {
}
