package app.payment2;

import rs.belnerel.payment.api.models.response.paymentPackage.PaymentPackageModel;

import payment.PaymentCallback;

/**
 * Actions the payment screen can trigger. PaymentPresenter implements each one by forwarding it.
 */
public interface PaymentView extends PaymentCallback {

    void showError(String errMsg);

    void loadPackages();

    void onPaymentVerified();

    /*To Navigate to the Selected Package*/
    void showPackages(PaymentPackageModel packageModel);

    /*To verify Payment Data*/
    void verifyPurchase(String paymentId, String transactionId);

    void detachView();
}
