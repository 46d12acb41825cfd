package resetpassword;

/**
 * The reset-password screen.
 */
public interface ResetPasswordView {

    void showEmailError(String errMsg);

    void showError(String errText);

    void showLoading();

    void hideLoading();

    void onResetPasswordSuccess();
}
