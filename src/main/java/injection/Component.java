/*
 * Dependency-injection entry point that fills in a ResetPasswordFragment's dependencies.
 */
package injection;

import app.resetpassword.ResetPasswordFragment;

public interface Component {
    void inject(ResetPasswordFragment resetPasswordFragment);
}
