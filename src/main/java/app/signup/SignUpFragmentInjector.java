/*
 * Sets a sign-up fragment's presenter field from code outside the fragment.
 */
package app.signup;

import signupcontract.SignUpPresenter;

public abstract class SignUpFragmentInjector {
    public static void injectPresenter(SignUpFragment fragment, SignUpPresenter presenter) {
        fragment.presenter = presenter;
    }
}
