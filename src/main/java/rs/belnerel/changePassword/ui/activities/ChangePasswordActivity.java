package rs.belnerel.changePassword.ui.activities;

import android.os.Bundle;
import android.widget.FrameLayout;

import app.changepassword.ui.ChangePasswordFragment;
import app.utils.NoInternetSnackbar;

import res.LayoutIds;
import res.ViewIds;

import rs.belnerel.core.ui.activities.base.BaseActivity;

/**
 * Holds the change-password form; the fragment opens its success screen in the same container.
 */
public class ChangePasswordActivity extends BaseActivity {
    private FrameLayout fragmentContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.accountScreen);
        fragmentContainer = findViewById(ViewIds.fragmentContainer);

        setToolbarTitle(translations.getmChangePasswordActivityToolbarTitleText());
        replaceFragment(new ChangePasswordFragment(), null, ViewIds.fragmentContainer);
    }

    @Override
    public void onNetworkDisconnected() {
        NoInternetSnackbar.show(fragmentContainer);
    }
}
