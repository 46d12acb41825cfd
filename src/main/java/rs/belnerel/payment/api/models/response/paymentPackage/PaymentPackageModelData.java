/*
 * Specializes the shared data wrapper so its payload is the payment package groups.
 */
package rs.belnerel.payment.api.models.response.paymentPackage;

import rs.belnerel.core.api.models.base.AbstractDataModel;

public class PaymentPackageModelData extends AbstractDataModel<PaymentPackageModel> {
}
