/*
 * Shows a three-field password change form and hands the entered values to an injected presenter.
 * onCreateView inflates the binding, then runs injection, which also gives this fragment to
 * DataModule, then calls bindViews. bindViews sets the labels and input types and attaches one
 * shared text watcher to every field. The watcher enables the submit button only while all three
 * fields hold text, and a click hides the keyboard and passes the values to the presenter. The
 * presenter answers through the view methods, which show field errors, messages, a loading overlay
 * or the success screen.
 */
package app.changepassword.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import changepassword.ChangePasswordPresenter;
import changepassword.ChangePasswordView;

import changepasswordmodule.DataModule;

import com.scottyab.showhidepasswordedittext.ShowHidePasswordEditText;

import base.BaseFragment;

import app.common.InputTypes;
import app.common.KeyboardHelper;

import app.ui.binding.PasswordFormBinding;

import app.inject.InjectorComponent;
import modules.ActivityModule;
import res.ViewIds;

import rs.belnerel.changePassword.api.models.post.ChangePasswordPostModel;

/**
 * Screen for changing the password; the presenter is set by injection in onCreateView, so it is null until
 * onCreateView has run.
 */
public class ChangePasswordFragment extends BaseFragment implements ChangePasswordView {

    private PasswordFormBinding binding;
    ChangePasswordPresenter presenter;
    /**
     * All three fields share this watcher. On every edit it rereads all three texts, not just s,
     * so the button state reflects the whole form. For example, old "abc", new "" and confirm "x"
     * leave the button disabled until the new field gets a character.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String oldPassword = getOldPasswordField().getText().toString();
            String newPassword = getNewPasswordField().getText().toString();
            String repeatPassword = getConfirmPasswordField().getText().toString();

            if (oldPassword.isEmpty() || newPassword.isEmpty() || repeatPassword.isEmpty()) {
                getSubmitButton().setEnabled(false);
            } else {
                getSubmitButton().setEnabled(true);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    private FrameLayout loadingOverlay;
    private ShowHidePasswordEditText newPasswordField, confirmPasswordField, oldPasswordField;
    private TextView oldPasswordLabel, newPasswordLabel, confirmLabel;
    private Button submitButton;
    private ProgressBar progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before bindViews, which reads every view from it. Passing false
        // leaves attaching the root to the fragment framework.
        binding = PasswordFormBinding.inflate(inflater, container, false);
        // Injection sets presenter before bindViews attaches the click listener, so a click cannot
        // reach submitForm before presenter is assigned.
        InjectorComponent.builder()
                .activityModule(new ActivityModule(getContext()))
                .changePasswordFragmentModule(new DataModule(this))
                .build().inject(this);

        bindViews();
        return binding.getRoot();
    }

    private void bindViews() {
        loadingOverlay = binding.footerBinding.getRoot();

        // The fields do not come from same-named binding views. The old-password pair comes from
        // the binding's newPassword views, the new-password pair from its confirm views, and the
        // confirm pair from its password views. The code below uses the fragment's own names.
        oldPasswordLabel = binding.newPasswordLabel;
        oldPasswordField = binding.newPasswordInput;

        newPasswordLabel = binding.confirmLabel;
        newPasswordField = binding.confirmInput;

        confirmLabel = binding.passwordLabel;
        confirmPasswordField = binding.passwordInput;

        submitButton = binding.headerBinding.actionButton;
        progressBar = binding.headerBinding.progressBar;

        // Set text
        oldPasswordLabel.setText(getTranslations().getmChangePasswordFragmentOldPasswordText());
        // Add text change handlers
        oldPasswordField.addTextChangedListener(textWatcher);
        InputTypes.setPasswordInputType(oldPasswordField);


        // Set text
        newPasswordLabel.setText(getTranslations().getmChangePasswordFragmentNewPasswordText());
        // Add text change handlers
        newPasswordField.addTextChangedListener(textWatcher);
        InputTypes.setPasswordInputType(newPasswordField);

        // Set text
        confirmLabel.setText(getTranslations().getmChangePasswordFragmentConfirmPasswordText());
        // Add text change handlers
        confirmPasswordField.addTextChangedListener(textWatcher);
        InputTypes.setPasswordInputType(confirmPasswordField);

        // Set default button value
        submitButton.setEnabled(false);
        submitButton.setText(getTranslations().getmChangePasswordFragmentChangePasswordText());
        // The button starts disabled because every field starts empty, so clicks only arrive after
        // the text watcher has seen all three fields non-empty.
        submitButton.setOnClickListener(this::onSubmitClick);
    }

    private void onSubmitClick(View view) {
        submitForm();
    }

    /**
     * The values go to the presenter in the order old, new, confirm. requireView throws
     * IllegalStateException if the fragment has no view at this point.
     */
    private void submitForm() {
        // Hide keyboard
        KeyboardHelper.hideKeyboard(requireView());
        // Submit form
        presenter.submit(new ChangePasswordPostModel(oldPasswordField.getText().toString(), newPasswordField.getText().toString(),
                confirmPasswordField.getText().toString()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This runs after super.onDestroy() and depends on presenter having been injected in
        // onCreateView.
        presenter.detachView();
    }

    /**
     * All three error methods follow one pattern: focus is cleared first, and only a non-empty
     * message sets the error and moves focus back to the field. An empty string therefore leaves
     * any earlier error in place, and message must not be null because length() is called on it.
     */
    @Override
    public void showOldPasswordError(String message) {
        oldPasswordField.clearFocus();
        if (message.length() > 0) {
            oldPasswordField.setError(message);
            oldPasswordField.requestFocus();
        }
    }

    @Override
    public void showRepeatPasswordError(String message) {
        confirmPasswordField.clearFocus();
        if (message.length() > 0) {
            confirmPasswordField.setError(message);
            confirmPasswordField.requestFocus();
        }
    }

    @Override
    public void showPasswordError(String message) {
        newPasswordField.clearFocus();
        if (message.length() > 0) {
            newPasswordField.setError(message);
            newPasswordField.requestFocus();
        }
    }

    @Override
    public void showMessage(String message) {
        displayMessage(message);
    }

    /**
     * Each callback that touches widgets is posted through runOnUiThread, so the presenter may
     * call it from a background thread. requireActivity throws if the fragment is no longer
     * attached.
     */
    @Override
    public void showProgress() {
        requireActivity().runOnUiThread(() -> showLoadingOverlay());
    }

    private void showLoadingOverlay() {
        loadingOverlay.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        requireActivity().runOnUiThread(() -> hideLoadingOverlay());
    }

    private void hideLoadingOverlay() {
        loadingOverlay.setVisibility(View.GONE);
    }

    @Override
    public void onPasswordChanged() {
        requireActivity().runOnUiThread(() -> openSuccessScreen());
    }

    private void openSuccessScreen() {
        // The fragment manager is null-checked before the back stack is popped; the success screen then opens in the
        // shared fragment container.
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        openFragment(new SuccessChangePasswordFragment(), null, ViewIds.fragmentContainer);
    }

    private ShowHidePasswordEditText getOldPasswordField() {
        return oldPasswordField;
    }

    private ShowHidePasswordEditText getNewPasswordField() {
        return newPasswordField;
    }

    private ShowHidePasswordEditText getConfirmPasswordField() {
        return confirmPasswordField;
    }

    private Button getSubmitButton() {
        return submitButton;
    }
}
