/*
 * Binds AbstractDataModel's payload type to a single ResendEmailModel result.
 */
package rs.belnerel.signIn.api.models.response.resendEmail;

import rs.belnerel.core.api.models.base.AbstractDataModel;

public class ResendEmailDataModel extends AbstractDataModel<ResendEmailModel> {
}
