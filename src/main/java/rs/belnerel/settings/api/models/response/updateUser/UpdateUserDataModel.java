/*
 * Binds AbstractDataModel's payload type to StatusDataModel for the update-user response.
 */
package rs.belnerel.settings.api.models.response.updateUser;

import rs.belnerel.core.api.models.base.AbstractDataModel;
import rs.belnerel.core.api.models.base.StatusDataModel;

public class UpdateUserDataModel extends AbstractDataModel<StatusDataModel> {
}
