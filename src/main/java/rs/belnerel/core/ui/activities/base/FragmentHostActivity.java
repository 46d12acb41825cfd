package rs.belnerel.core.ui.activities.base;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import app.utils.NoInternetSnackbar;

import res.LayoutIds;
import res.ViewIds;

/**
 * An activity that holds one form fragment under a titled toolbar; the fragment may open its
 * success screen in the same container.
 */
public abstract class FragmentHostActivity extends BaseActivity {
    private FrameLayout fragmentContainer;

    protected abstract String getToolbarText();

    protected abstract Fragment createFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.accountScreen);
        // Kept for the no-internet snackbar, which needs a view inside this screen.
        fragmentContainer = findViewById(ViewIds.fragmentContainer);

        setToolbarTitle(getToolbarText());
        // Runs on every onCreate, recreation included, so a restored fragment is replaced by a
        // fresh one from createFragment.
        replaceFragment(createFragment(), null, ViewIds.fragmentContainer);
    }

    @Override
    public void onNetworkDisconnected() {
        NoInternetSnackbar.show(fragmentContainer);
    }
}
