/*
 * Screen operations the change-password presenter drives: per-field errors, a message, progress
 * toggling and the changed-password outcome.
 */
package changepassword;

public interface ChangePasswordView {
    void showPasswordError(String error);

    void showOldPasswordError(String error);

    void showMessage(String message);

    void hideProgress();

    void onPasswordChanged();

    void showProgress();

    void showRepeatPasswordError(String error);
}
