/*
 * Sits between the payment request handler and the navigator. View-side calls such as loadPackages
 * and verifyPurchase go to the handler, and the handler's results come back through the callback
 * methods and are passed on to the navigator.
 */
package app.payment2;

import app.payment.network.PaymentRequestHandler;

import rs.belnerel.payment.api.models.response.paymentPackage.PaymentPackageModel;

public class PaymentPresenter implements PaymentView {

    private PaymentNavigator navigator;
    private PaymentRequestHandler interactor;

    public PaymentPresenter(PaymentNavigator navigator, PaymentRequestHandler interactor) {
        this.navigator = navigator;
        this.interactor = interactor;
        // The presenter registers itself as the handler's callback during construction, so the
        // handler's results reach it from the first request on.
        interactor.setCallback(this);
    }

    @Override
    public void showError(String errMsg) {
        navigator.showMessage(errMsg);
    }

    @Override
    public void loadPackages() {
        interactor.requestPaymentPackages();
    }

    @Override
    public void onPaymentVerified() {
        navigator.onPaymentSuccess();
    }

    @Override
    public void showPackages(PaymentPackageModel packageModel) {
        navigator.onPackageSelected(packageModel);
    }

    @Override
    public void verifyPurchase(String paymentId, String transactionId) {
        interactor.verifyPayment(paymentId, transactionId);
    }

    @Override
    public void detachView() {
        // This only cancels the handler's pending calls; the navigator and handler references are
        // kept.
        interactor.cancelPendingCalls();
    }

}
