/*
 * Lists what the reset-password screen must show: field and general errors, the loading state and
 * success.
 */
package resetpassword;

/**
 * The reset-password screen.
 */
public interface ResetPasswordService {

    void showEmailError(String errMsg);

    void showError(String errText);

    void showLoading();

    void hideLoading();

    void onResetPasswordSuccess();
}
