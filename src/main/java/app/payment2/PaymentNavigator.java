/*
 * Callbacks through which the payment flow reports out: a message to show, a verified payment, or
 * a chosen package.
 */
package app.payment2;

import rs.belnerel.payment.api.models.response.paymentPackage.PaymentPackageModel;

public interface PaymentNavigator {

    void showMessage(String errMsg);

    void onPaymentSuccess();

    void onPackageSelected(PaymentPackageModel packageModel);
}
