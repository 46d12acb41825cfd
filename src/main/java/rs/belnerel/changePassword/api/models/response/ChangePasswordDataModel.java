package rs.belnerel.changePassword.api.models.response;

import rs.belnerel.core.api.models.base.AbstractDataModel;
import rs.belnerel.core.api.models.base.StatusDataModel;

/**
 * Response wrapper of the change-password call.
 */
public class ChangePasswordDataModel extends AbstractDataModel<StatusDataModel> {
}
