/*
 * Confirmation dialog for a package. It reuses the loader-panel layout with the loader hidden and
 * fills its texts from the inherited translations. On submit it hands the package to the owning
 * PaymentActivity.
 */
package i7;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import base.BaseDialogFragment;

import app.ui.binding.LoaderPanelBinding;

import rs.belnerel.payment.api.models.response.paymentPackage.PackageModel;
import rs.belnerel.payment.ui.activities.PaymentActivity;

/**
 * Asks before leaving for the store's subscription page of an active package.
 */
public class SubscriptionDialog extends BaseDialogFragment {

    /**
     * The activity and the package come through the constructor and stay fixed for the dialog's
     * life.
     */
    private final PaymentActivity activity;
    private final PackageModel packageModel;
    private LoaderPanelBinding binding;

    public SubscriptionDialog(PaymentActivity activity, PackageModel packageModel) {
        this.activity = activity;
        this.packageModel = packageModel;
    }

    private void onCancelClicked(View v) {
        dismiss();
    }

    /**
     * Submit does not dismiss the dialog itself. What happens next is up to openSubscriptionsPage.
     */
    private void onSubmitClicked(View v) {
        activity.openSubscriptionsPage(packageModel);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment framework adds the returned root view to
        // the container itself.
        binding = LoaderPanelBinding.inflate(inflater, container, false);
        // Hidden because this dialog shows no loading state, only the two-button prompt.
        binding.loader.setVisibility(View.GONE);
        binding.title.setText(translations.getmUnsubscribeDialogUnsubscribeText());
        binding.bottomPanel.label.setText(translations.getmUnsubscribeDialogDescriptionText());
        binding.topPanel.cancelButton.setText(translations.getmUnsubscribeDialogCancelButtonText());
        binding.topPanel.submitButton.setText(translations.getmUnsubscribeDialogSubmitButtonText());
        binding.topPanel.cancelButton.setOnClickListener(this::onCancelClicked);
        binding.topPanel.submitButton.setOnClickListener(this::onSubmitClicked);
        return binding.getRoot();
    }
}
