/*
 * Connects the reset-password screen to ResetPasswordRequest. It registers itself as the request's
 * presenter, shows loading before each send, and forwards the request's results to the screen.
 */
package resetpassword;

import requests.ResetPasswordRequest;

import rs.belnerel.resetPassword.api.models.post.ResetPasswordPostModel;

public class ResetPasswordRepository implements ResetPasswordView {
    private ResetPasswordService view;
    private ResetPasswordRequest request;

    public ResetPasswordRepository(ResetPasswordService view, ResetPasswordRequest request) {
        this.view = view;
        this.request = request;
        // Registering in the constructor means the request's results have a receiver as soon as
        // this object exists.
        request.setPresenter(this);
    }

    @Override
    public void resetPassword(ResetPasswordPostModel resetPasswordPostModel) {
        view.showLoading();
        request.requestPasswordReset(resetPasswordPostModel);
    }

    @Override
    public void detachView() {
        request.cancelPendingCalls();
    }

    @Override
    public void showError(String message) {
        // Loading is hidden before the error is shown, so the screen does not keep its spinner
        // over the message.
        view.hideLoading();
        view.showError(message);
    }

    @Override
    public void hideLoading() {
        view.hideLoading();
    }

    @Override
    public void showSuccess() {
        view.onResetPasswordSuccess();
    }
}
