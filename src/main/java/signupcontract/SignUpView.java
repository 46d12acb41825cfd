package signupcontract;

/**
 * The sign-up screen. An empty error message clears the field's error.
 */
public interface SignUpView {

    void showFirstNameError(String message);

    void showLastNameError(String message);

    void showEmailError(String message);

    void showPasswordError(String message);

    void showConfirmPasswordError(String message);

    /**
     * Shown when the sign-up call fails, after the progress is hidden.
     */
    void showGeneralError(String message);

    void showProgress();

    void hideProgress();

    void onSignUpSuccess();
}
