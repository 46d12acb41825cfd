package app.payment2;

import rs.belnerel.payment.api.models.response.paymentPackage.PaymentPackageModel;

/**
 * Actions the payment screen can trigger. PaymentPresenter implements each one by forwarding it.
 */
public interface PaymentView {

    void showError(String errMsg);

    void loadPaymentPackages();

    void goBack();

    /*To Navigate to the Selected Package*/
    void openPackage(PaymentPackageModel packageModel);

    /*To verify Payment Data*/
    void submitPayment(String paymentId, String transactionId);

    void cancelPayment();
}
