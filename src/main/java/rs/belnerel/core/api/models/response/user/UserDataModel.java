/*
 * Response wrapper that types AbstractDataModel with UserModel content and adds nothing else.
 */
package rs.belnerel.core.api.models.response.user;

import rs.belnerel.core.api.models.base.AbstractDataModel;

public class UserDataModel extends AbstractDataModel<UserModel> {
}
