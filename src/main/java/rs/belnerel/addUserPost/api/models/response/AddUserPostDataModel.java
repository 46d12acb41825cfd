package rs.belnerel.addUserPost.api.models.response;

import rs.belnerel.core.api.models.base.AbstractDataModel;
import rs.belnerel.core.api.models.base.StatusDataModel;

/**
 * Response wrapper of the add-user-post call.
 */
public class AddUserPostDataModel extends AbstractDataModel<StatusDataModel> {
}
