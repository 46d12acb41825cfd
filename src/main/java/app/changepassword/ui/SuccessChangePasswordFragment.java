/*
 * Shows a fixed confirmation screen after a password change. The title, description and button
 * text all come from the translations, and the button's only action is to go back through the
 * activity.
 */
package app.changepassword.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import base.BaseFragment;

import app.ui.binding.RelativeIncludeTextBinding;

public class SuccessChangePasswordFragment extends BaseFragment {
    private RelativeIncludeTextBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RelativeIncludeTextBinding.inflate(inflater, container, false);
        populateViews();
        // The fragment shows the view returned by getRootLayout, not getRoot.
        return binding.getRootLayout();
    }

    private void populateViews() {
        // secondaryLabel receives the title text and primaryLabel the description text.
        binding.secondaryLabel.setText(getTranslations().getmSuccessChangePasswordFragmentTitleText());
        binding.primaryLabel.setText(getTranslations().getmSuccessChangePasswordFragmentDescriptionText());
        Button button = binding.includedPanel.actionButton;
        button.setText(getTranslations().getmSuccessChangePasswordFragmentButtonText());
        // The click is routed to goBack, whose guard makes a click that arrives while the fragment
        // is paused or being removed do nothing.
        button.setOnClickListener(this::onButtonClick);
    }

    private void onButtonClick(View view) {
        goBack();
    }

    private void goBack() {
        // Back is only triggered when getActivity is non-null, resumed and not removing; otherwise the click
        // does nothing.
        if (getActivity() != null && isResumed() && !isRemoving()) {
            getActivity().onBackPressed();
        }
    }
}
