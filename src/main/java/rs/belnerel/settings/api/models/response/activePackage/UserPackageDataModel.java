/*
 * Binds AbstractDataModel's payload type to a single UserPackageModel.
 */
package rs.belnerel.settings.api.models.response.activePackage;

import rs.belnerel.core.api.models.base.AbstractDataModel;

public class UserPackageDataModel extends AbstractDataModel<UserPackageModel> {
}
