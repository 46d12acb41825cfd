package payment;

import rs.belnerel.payment.api.models.response.paymentPackage.PaymentPackageModel;

/**
 * Results of PaymentRequestHandler: the packages, a verified purchase, or an error message.
 */
public interface PaymentCallback {

    void showPackages(PaymentPackageModel packageModel);

    /**
     * Takes no arguments, so which purchase was verified is not passed back here.
     */
    void onPaymentVerified();

    void showError(String errMsg);
}
