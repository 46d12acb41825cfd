package resetpassword;

import rs.belnerel.resetPassword.api.models.post.ResetPasswordPostModel;

/**
 * Reset-password presenter: the screen's actions, and the results of ResetPasswordRequest.
 */
public interface ResetPasswordView {

    void resetPassword(ResetPasswordPostModel resetPasswordPostModel);

    void detachView();

    /**
     * In ResetPasswordRepository this also hides the loading state before showing the text.
     */
    void showError(String message);

    void hideLoading();

    void showSuccess();
}
