/*
 * Entry point for injecting dependencies into a ChangePasswordFragment.
 */
package app.inject;

import app.changepassword.ui.ChangePasswordFragment;

public interface TargetInjector {
    void inject(ChangePasswordFragment fragment);
}
