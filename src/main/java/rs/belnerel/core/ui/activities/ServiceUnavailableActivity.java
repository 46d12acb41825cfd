/*
 * Screen shown when the service cannot be reached: a card with a translated title, a description
 * and a retry button. Retry goes back to the welcome activity through the base class. Losing the
 * network shows the no-internet snackbar on the card's content view.
 */
package rs.belnerel.core.ui.activities;

import android.os.Bundle;
import android.view.View;

import app.ui.binding.CardActionBinding;
import app.utils.NoInternetSnackbar;

import rs.belnerel.core.ui.activities.base.BaseActivity;

public class ServiceUnavailableActivity extends BaseActivity {

    private CardActionBinding binding;

    private void onRetryClicked(View v) {
        retryConnection();
    }

    private void retryConnection() {
        openWelcomeActivity();
    }

    /**
     * Texts come from the translations object. The click listener is attached here too, so this
     * must run after the binding is inflated.
     */
    private void bindTexts() {
        binding.titleText.setText(translations.getmServiceUnavailableActivityTitle());
        binding.subtitleText.setText(translations.getmServiceUnavailableActivityDescription());
        binding.actionButton.setText(translations.getmServiceUnavailableActivityButtonText());

        binding.actionButton.setOnClickListener(this::onRetryClicked);
    }

    @Override
    public void onNetworkDisconnected() {
        NoInternetSnackbar.show(binding.content);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = CardActionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        bindTexts();
    }
}
