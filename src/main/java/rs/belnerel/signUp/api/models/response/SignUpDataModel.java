package rs.belnerel.signUp.api.models.response;

import rs.belnerel.core.api.models.base.AbstractDataModel;
import rs.belnerel.core.api.models.base.StatusDataModel;

/**
 * Response wrapper of the sign-up call.
 */
public class SignUpDataModel extends AbstractDataModel<StatusDataModel> {
}
