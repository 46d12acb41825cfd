package app.resetpassword;

import resetpassword.ResetPasswordPresenter;

public abstract class ResetPasswordInjector {

    public static void injectPresenter(ResetPasswordFragment instance, ResetPasswordPresenter presenter) {
        // Sets the package-private field directly, which is why presenter is not private.
        instance.presenter = presenter;
    }
}
