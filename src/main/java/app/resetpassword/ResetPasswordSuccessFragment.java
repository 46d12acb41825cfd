/*
 * Confirmation screen after a password reset. It fills two labels and a button from translations,
 * and the button runs the activity's back action. onCreateView inflates the binding first, because
 * setupViews reads it.
 */
package app.resetpassword;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import base.BaseFragment;
import app.ui.binding.RelativeIncludeLabelsBinding;

public class ResetPasswordSuccessFragment extends BaseFragment {

    private void setupViews() {
        binding.labelOne.setText(getTranslations().getmSuccessResetPasswordFragmentTitleText());
        binding.labelTwo.setText(getTranslations().getmSuccessResetPasswordFragmentDescriptionText());
        binding.includedPanel.actionButton.setText(getTranslations().getmSuccessResetPasswordFragmentSubmitButtonText());
        binding.includedPanel.actionButton.setOnClickListener(v -> onBackClicked(v));
    }

    private void onBackClicked(View view) {
        // These guards skip the back action when the fragment is detached or being removed, such
        // as on a second tap during its exit.
        if (getActivity() != null && isAdded() && !isRemoving()) {
            getActivity().onBackPressed();
        }
    }

    private RelativeIncludeLabelsBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RelativeIncludeLabelsBinding.inflate(inflater, container, false);
        setupViews();
        return binding.getRootLayout();
    }
}
