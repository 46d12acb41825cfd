/*
 * Dialog that edits the user's first name. It fills the field from the presenter's user, rejects
 * an empty field on submit, and otherwise sends the presenter a UserInfo that holds only the first
 * name. onCreateView inflates the binding and bindViews wires up the views, texts and click
 * handlers, so every view field is null until onCreateView has run.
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

import app.ui.binding.ScreenBinding;

import settings.ui.SettingsFragment;

import rs.belnerel.settings.api.models.post.UserInfo;

public class EditFirstNameFragment extends BaseDialogFragment {

    private final SettingsFragment presenter;
    private ScreenBinding binding;
    private LinearLayout progressLayout;
    private LinearLayout contentLayout;
    private TextView titleView;
    private TextView subtitleView;
    private EditText inputField;
    private TextView cancelButton;
    private TextView submitButton;

    public EditFirstNameFragment(SettingsFragment presenter) {
        this.presenter = presenter;
    }

    private void onCancelClicked(View v) {
        dismiss();
    }

    private void onSubmitClicked(View v) {
        submit();
    }

    /**
     * The keyboard is hidden and any unfinished input-method composition is dropped before the
     * field is read. Only an empty field is rejected; a value such as three spaces passes the
     * length check and is sent as it is. After sending, the loader stays visible, because this
     * class never calls showLoading(false) afterwards.
     */
    private void submit() {
        KeyboardHelper.hideKeyboard(requireView());
        inputField.clearComposingText();
        if (inputField.getText().length() > 0) {
            showLoading(true);
            UserInfo userInfo = new UserInfo();
            userInfo.setFirstName(inputField.getText().toString());
            presenter.updateUserInfo(userInfo);
        } else {
            inputField.setError(translations.getmEditFirstNameDialogLastNameRequiredText());
            inputField.requestFocus();
        }
    }

    private void bindViews() {
        progressLayout = binding.loader;
        contentLayout = binding.content;
        titleView = binding.toolbar.message;
        subtitleView = binding.hint;
        inputField = binding.input;
        cancelButton = binding.buttons.firstLabel;
        submitButton = binding.buttons.secondLabel;

        titleView.setText(translations.getmEditFirstNameDialogTitleText());
        subtitleView.setText(translations.getmEditFirstNameDialogLastNameText());
        InputTypes.setNoSuggestionsInputType(inputField);
        // presenter.getUser() must return a user by the time the view is created.
        inputField.setText(presenter.getUser().getFirstName());
        cancelButton.setText(translations.getmEditFirstNameDialogCancelButtonText());
        submitButton.setText(translations.getmEditFirstNameDialogSubmitButtonText());

        cancelButton.setOnClickListener(this::onCancelClicked);
        submitButton.setOnClickListener(this::onSubmitClicked);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ScreenBinding.inflate(inflater, container, false);
        bindViews();
        return binding.getRoot();
    }

    /**
     * Works only after onCreateView, because inputField is assigned in bindViews.
     */
    public String getInput() {
        return inputField.getText().toString();
    }

    /**
     * Shows exactly one of the two: the loader or the form.
     */
    public void showLoading(boolean show) {
        progressLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        contentLayout.setVisibility(show ? View.GONE : View.VISIBLE);
    }

}
