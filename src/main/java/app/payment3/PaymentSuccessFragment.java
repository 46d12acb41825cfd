/*
 * Confirmation screen after a payment: it shows translated title and description texts, and its
 * action button returns to the previous screen. The return happens only while the fragment is
 * resumed and not being removed.
 */
package app.payment3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import base.BaseFragment;
import app.ui.binding.RelativeIncludeStatsBinding;

public class PaymentSuccessFragment extends BaseFragment {

    private RelativeIncludeStatsBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = RelativeIncludeStatsBinding.inflate(inflater, container, false);

        setHasOptionsMenu(true);

        bindViews();

        // The view returned is the binding's getRootLayout.
        return this.binding.getRootLayout();
    }

    private void onSubmitClick(View view) {
        finishIfResumed();
    }

    private void finishIfResumed() {
        // requireActivity throws when the fragment is unattached instead of returning null, so the
        // checks that matter are resumed and not removing. This keeps a second tap during removal
        // from going back twice.
        if (!(requireActivity() != null && isResumed() && !isRemoving())) return;
        requireActivity().onBackPressed();
    }

    private void bindViews() {
        // The title translation goes to secondStat and the description goes to firstStat.
        binding.secondStat.setText(getTranslations().getmSuccessPaymentFragmentTitleText());
        binding.firstStat.setText(getTranslations().getmSuccessPaymentFragmentDescriptionText());

        binding.includedPanel.actionButton.setText(getTranslations().getmSuccessPaymentFragmentSubmitButtonText());
        binding.includedPanel.actionButton.setOnClickListener(this::onSubmitClick);
    }


}
