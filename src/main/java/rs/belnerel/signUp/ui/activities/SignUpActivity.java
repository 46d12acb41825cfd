package rs.belnerel.signUp.ui.activities;

import android.os.Bundle;
import android.widget.FrameLayout;

import app.signup.SignUpFragment;
import app.utils.NoInternetSnackbar;

import res.LayoutIds;
import res.ViewIds;

import rs.belnerel.core.ui.activities.base.BaseActivity;

/**
 * Holds the sign-up form; the fragment opens its success screen in the same container.
 */
public class SignUpActivity extends BaseActivity {
    private FrameLayout fragmentContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.accountScreen);
        fragmentContainer = findViewById(ViewIds.fragmentContainer);

        setToolbarTitle(translations.getmSignUpActivityToolbarText());
        replaceFragment(new SignUpFragment(), null, ViewIds.fragmentContainer);
    }

    @Override
    public void onNetworkDisconnected() {
        NoInternetSnackbar.show(fragmentContainer);
    }
}
