package rs.belnerel.resetPassword.ui.activities;

import androidx.fragment.app.Fragment;

import app.resetpassword.ResetPasswordFragment;

import rs.belnerel.core.ui.activities.base.FragmentHostActivity;

/**
 * Holds the reset-password form; the fragment opens its success screen in the same container.
 */
public class ResetPasswordActivity extends FragmentHostActivity {
    @Override
    protected String getToolbarText() {
        return translations.getmResetPasswordActivityToolbarTitleText();
    }

    /**
     * Returns a new fragment on every call; the host replaces the container on each onCreate.
     */
    @Override
    protected Fragment createFragment() {
        return new ResetPasswordFragment();
    }
}
