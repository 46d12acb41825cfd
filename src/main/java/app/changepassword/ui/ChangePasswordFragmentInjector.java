/*
 * Assigns the fragment's package-private presenter field, which only code in the same package can
 * do.
 */
package app.changepassword.ui;

import changepassword.ChangePasswordPresenter;

public abstract class ChangePasswordFragmentInjector {
    public static void injectPresenter(ChangePasswordFragment changePasswordFragment, ChangePasswordPresenter presenter) {
        changePasswordFragment.presenter = presenter;
    }
}
