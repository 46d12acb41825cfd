/*
 * Shows the sign-up confirmation: onCreateView inflates the shared label-and-panel layout,
 * populateViews fills both labels and the panel's button with translated texts, and a tap on the
 * button goes back through the activity.
 */
package app.signup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import base.BaseFragment;

import app.ui.binding.RelativeIncludeTextBinding;

/**
 * Confirmation shown after a sign-up (the activation e-mail is on its way); its only button goes
 * back.
 */
public class SuccessSignUpFragment extends BaseFragment {
    private RelativeIncludeTextBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to the container here; the fragment machinery attaches the returned root.
        binding = RelativeIncludeTextBinding.inflate(inflater, container, false);
        populateViews();
        return binding.getRootLayout();
    }

    private void populateViews() {
        binding.secondaryLabel.setText(getTranslations().getmSuccessSignUpFragmentTitle());
        binding.primaryLabel.setText(getTranslations().getmSuccessSignUpFragmentDescription());
        Button button = binding.includedPanel.actionButton;
        button.setText(getTranslations().getmSuccessSignUpFragmentSubmitButtonText());
        button.setOnClickListener(this::onButtonClick);
    }

    private void onButtonClick(View view) {
        // A tap while detached, paused or already being removed does nothing, so going back is
        // asked for only while this fragment is the live screen.
        if (getActivity() != null && isResumed() && !isRemoving()) {
            getActivity().onBackPressed();
        }
    }
}
