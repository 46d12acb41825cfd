package rs.belnerel.resetPassword.api.models.response;

import rs.belnerel.core.api.models.base.AbstractDataModel;
import rs.belnerel.core.api.models.base.StatusDataModel;

/**
 * Response wrapper of the reset-password e-mail call.
 */
public class ResetPasswordDataModel extends AbstractDataModel<StatusDataModel> {
}
