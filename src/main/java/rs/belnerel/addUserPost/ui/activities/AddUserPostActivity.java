/*
 * Hosts the citizen-report form through FragmentHostActivity, supplying only the translated
 * toolbar text and the form fragment.
 */
package rs.belnerel.addUserPost.ui.activities;

import androidx.fragment.app.Fragment;

import app.addpost.media.AddUserPostFragment;

import rs.belnerel.core.ui.activities.base.FragmentHostActivity;

/**
 * Holds the citizen-report form.
 */
public class AddUserPostActivity extends FragmentHostActivity {
    @Override
    protected String getToolbarText() {
        return translations.getmAddUserPostActivityToolbarTitleText();
    }

    @Override
    protected Fragment createFragment() {
        return new AddUserPostFragment();
    }
}
