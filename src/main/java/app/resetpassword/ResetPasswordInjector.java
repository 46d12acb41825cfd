/*
 * Assigns a presenter directly to the fragment's package-visible field.
 */
package app.resetpassword;

import resetpassword.ResetPasswordView;

public abstract class ResetPasswordInjector {

    public static void injectPresenter(ResetPasswordFragment instance, ResetPasswordView presenter) {
        instance.presenter = presenter;
    }
}
