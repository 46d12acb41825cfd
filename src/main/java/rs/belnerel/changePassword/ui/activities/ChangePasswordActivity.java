package rs.belnerel.changePassword.ui.activities;

import androidx.fragment.app.Fragment;

import app.changepassword.ui.ChangePasswordFragment;

import rs.belnerel.core.ui.activities.base.FragmentHostActivity;

/**
 * Holds the change-password form; the fragment opens its success screen in the same container.
 */
public class ChangePasswordActivity extends FragmentHostActivity {
    @Override
    protected String getToolbarText() {
        return translations.getmChangePasswordActivityToolbarTitleText();
    }

    /**
     * Returns a fresh fragment each time, since the host replaces the container on every onCreate,
     * recreation included.
     */
    @Override
    protected Fragment createFragment() {
        return new ChangePasswordFragment();
    }
}
