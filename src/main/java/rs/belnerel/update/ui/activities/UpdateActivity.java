/*
 * Update prompt screen: onCreate fills the card's title, message and button text from
 * translations, and the button opens the store page for this package.
 */
package rs.belnerel.update.ui.activities;

import android.os.Bundle;
import android.view.View;

import app.ui.binding.CardActionBinding;
import app.utils.NoInternetSnackbar;

import rs.belnerel.core.ui.activities.base.BaseActivity;

/**
 * Asks for an update when the server's version code is newer than the app's; the button opens the
 * app's store page.
 */
public class UpdateActivity extends BaseActivity {

    private CardActionBinding binding;

    private void onUpdateClicked(View v) {
        // The link is built from the running app's package, so a package named a.b.c opens the
        // listing with id=a.b.c.
        openUrl("https://play.google.com/store/apps/details?id=" + getPackageName());
    }

    @Override
    public void onNetworkDisconnected() {
        // The snackbar is anchored to the card's content view.
        NoInternetSnackbar.show(binding.content);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = CardActionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.titleText.setText(translations.getmActivityUpdateAppTitle());
        binding.subtitleText.setText(translations.getmActivityUpdateAppMessage());
        binding.actionButton.setText(translations.getmActivityUpdateAppSubmitBtn());
        binding.actionButton.setOnClickListener(this::onUpdateClicked);
    }
}
