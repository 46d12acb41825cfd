package rs.belnerel.addComment.api.models.response;

import rs.belnerel.core.api.models.base.AbstractDataModel;
import rs.belnerel.core.api.models.base.StatusDataModel;

/**
 * Response wrapper of the add-comment call.
 */
public class AddCommentDataModel extends AbstractDataModel<StatusDataModel> {
}
