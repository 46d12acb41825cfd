/*
 * Dialog that edits the user's last name. The field is filled from the presenter's user, an empty
 * field is refused with an inline error, and otherwise a UserInfo carrying only the last name goes
 * to the presenter. Views are read from the inflated binding in bindViews, so every view field
 * stays null until onCreateView has run.
 */
package app.settings.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.BaseDialogFragment;

import app.common.InputTypes;
import app.common.KeyboardHelper;

import app.ui.binding.SearchPanelBinding;

import settings.ui.SettingsFragment;

import rs.belnerel.settings.api.models.post.UserInfo;

public class EditLastNameFragment extends BaseDialogFragment {

    private final SettingsFragment presenter;
    private SearchPanelBinding binding;
    private LinearLayout progressLayout;
    private LinearLayout contentLayout;
    private TextView titleView;
    private TextView subtitleView;
    private EditText inputField;
    private TextView cancelButton;
    private TextView submitButton;

    public EditLastNameFragment(SettingsFragment presenter) {
        this.presenter = presenter;
    }

    private void onCancelClicked(View v) {
        dismiss();
    }

    private void onSubmitClicked(View v) {
        submit();
    }

    /**
     * Hiding the keyboard and dropping any composition come first, so the check and the read see
     * the finished field. Length zero is the only case rejected; text made only of whitespace is
     * sent. Once sent, the form stays hidden behind the loader until showLoading(false) is called
     * from outside this class.
     */
    private void submit() {
        KeyboardHelper.hideKeyboard(requireView());
        inputField.clearComposingText();
        if (inputField.getText().length() > 0) {
            showLoading(true);
            UserInfo userInfo = new UserInfo();
            userInfo.setLastName(inputField.getText().toString());
            presenter.updateUserInfo(userInfo);
        } else {
            inputField.setError(translations.getmEditLastNameDialogLastNameRequiredText());
            inputField.requestFocus();
        }
    }

    private void bindViews() {
        progressLayout = binding.loader;
        contentLayout = binding.container;
        titleView = binding.titleText;
        subtitleView = binding.bottomPanel.label;
        inputField = binding.searchInput;
        cancelButton = binding.topPanel.cancelButton;
        submitButton = binding.topPanel.submitButton;

        titleView.setText(translations.getmEditLastNameDialogTitleText());
        subtitleView.setText(translations.getmEditLastNameDialogLastNameText());
        InputTypes.setNoSuggestionsInputType(inputField);
        // Needs a non-null user from the presenter when the view is created.
        inputField.setText(presenter.getUser().getLastName());
        cancelButton.setText(translations.getmEditLastNameDialogCancelButtonText());
        submitButton.setText(translations.getmEditLastNameDialogSubmitButtonText());

        cancelButton.setOnClickListener(this::onCancelClicked);
        submitButton.setOnClickListener(this::onSubmitClicked);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding must be set before bindViews, which reads every view from it.
        binding = SearchPanelBinding.inflate(inflater, container, false);
        bindViews();
        return binding.getRoot();
    }

    public String getInput() {
        return inputField.getText().toString();
    }

    /**
     * Gives the loader and the form opposite visibilities, so they are never shown together.
     */
    public void showLoading(boolean show) {
        progressLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        contentLayout.setVisibility(show ? View.GONE : View.VISIBLE);
    }

}
