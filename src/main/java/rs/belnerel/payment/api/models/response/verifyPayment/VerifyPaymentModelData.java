/*
 * Response data model for verifying a payment, carrying a StatusDataModel through
 * AbstractDataModel.
 */
package rs.belnerel.payment.api.models.response.verifyPayment;

import rs.belnerel.core.api.models.base.AbstractDataModel;
import rs.belnerel.core.api.models.base.StatusDataModel;

public class VerifyPaymentModelData extends AbstractDataModel<StatusDataModel> {
}
