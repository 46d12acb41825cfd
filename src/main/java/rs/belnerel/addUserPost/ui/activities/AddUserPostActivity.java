package rs.belnerel.addUserPost.ui.activities;

import android.os.Bundle;
import android.widget.FrameLayout;

import app.addpost.media.AddUserPostFragment;
import app.utils.NoInternetSnackbar;

import res.LayoutIds;
import res.ViewIds;

import rs.belnerel.core.ui.activities.base.BaseActivity;

/**
 * Holds the citizen-report form.
 */
public class AddUserPostActivity extends BaseActivity {
    private FrameLayout fragmentContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.accountScreen);
        fragmentContainer = findViewById(ViewIds.fragmentContainer);

        setToolbarTitle(translations.getmAddUserPostActivityToolbarTitleText());
        replaceFragment(new AddUserPostFragment(), null, ViewIds.fragmentContainer);
    }

    @Override
    public void onNetworkDisconnected() {
        NoInternetSnackbar.show(fragmentContainer);
    }
}
