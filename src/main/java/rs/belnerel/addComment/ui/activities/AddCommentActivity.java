/*
 * Hosts the add-comment form fragment in its container, titles the toolbar from the loaded
 * translations, and shows a snackbar when the network drops.
 */
package rs.belnerel.addComment.ui.activities;

import android.os.Bundle;

import addcomment.ui.AddCommentFragment;

import app.ui.binding.FragmentContainerBinding;
import app.utils.NoInternetSnackbar;

import res.ViewIds;

import rs.belnerel.core.ui.activities.base.BaseActivity;

/**
 * Holds the comment form, which reads the "commentBundleModel" extra itself; the success screen
 * opens in the same container.
 */
public class AddCommentActivity extends BaseActivity {
    private FragmentContainerBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FragmentContainerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setToolbarTitle(translations.getmAddCommentActivityToolbarTitleText());
        // This runs only on first creation. After recreation the fragment manager restores
        // whatever fragment was showing, which a new form would otherwise replace.
        if (savedInstanceState == null) {
            replaceFragment(new AddCommentFragment(), null, ViewIds.container);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow goes through onBackPressed, so it behaves exactly as the back button.
        onBackPressed();
        return true;
    }

    @Override
    public void onNetworkDisconnected() {
        NoInternetSnackbar.show(binding.container);
    }
}
