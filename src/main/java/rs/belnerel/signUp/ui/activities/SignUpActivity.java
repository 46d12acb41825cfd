package rs.belnerel.signUp.ui.activities;

import androidx.fragment.app.Fragment;

import app.signup.SignUpFragment;

import rs.belnerel.core.ui.activities.base.FragmentHostActivity;

/**
 * Holds the sign-up form; the fragment opens its success screen in the same container.
 */
public class SignUpActivity extends FragmentHostActivity {
    /**
     * The title comes from the loaded translations.
     */
    @Override
    protected String getToolbarText() {
        return translations.getmSignUpActivityToolbarText();
    }

    /**
     * The fragment shows the form and later its success screen.
     */
    @Override
    protected Fragment createFragment() {
        return new SignUpFragment();
    }
}
