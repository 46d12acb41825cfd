/*
 * Password-reset screen. The user types an email, and submit is enabled only while the field is
 * non-empty. Tapping submit hides the keyboard and passes a post model to the injected presenter.
 * The presenter answers through the ResetPasswordService callbacks. The loading and success
 * callbacks post to the UI thread to toggle the progress overlay, or to clear the back stack and
 * show the success fragment. Injection runs in onCreateView before the views are set up, and the
 * presenter is detached in onDestroyView.
 */
package app.resetpassword;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.common.InputTypes;
import app.common.KeyboardHelper;
import app.di.factory.ServiceModule;
import modules.ActivityModule;
import resetpassword.ResetPasswordView;
import resetpassword.ResetPasswordService;
import res.ViewIds;
import base.BaseFragment;
import app.ui.binding.ScreenEditBinding;
import injection.ComponentFactory;

import rs.belnerel.resetPassword.api.models.post.ResetPasswordPostModel;

public class ResetPasswordFragment extends BaseFragment implements ResetPasswordService {

    // UI
    private ScreenEditBinding binding;
    private TextView titleView;
    private TextView descriptionView;
    private EditText emailInput;
    private Button submitButton;
    private FrameLayout loadingLayout;

    ResetPasswordView presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ScreenEditBinding.inflate(inflater, container, false);
        // This must run before initViews, because submit clicks and onDestroyView use presenter. A
        // new component, and with it a new presenter, is built each time the view is recreated.
        // The fragment itself is given to ServiceModule.
        ComponentFactory.builder()
                .activityModule(new ActivityModule(getContext()))
                .serviceModule(new ServiceModule(this))
                .build()
                .inject(this);

        initViews();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching pairs with the injection in onCreateView for the same view lifetime.
        presenter.detachView();
    }

    @Override
    public void showEmailError(String errMsg) {
        emailInput.clearComposingText();
        // An empty message only clears composing text and leaves any earlier error showing. This
        // touches views directly, so unlike the loading callbacks it must be called on the UI
        // thread.
        if (errMsg.length() > 0) {
            emailInput.setError(errMsg);
            emailInput.requestFocus();
        }
    }

    @Override
    public void showError(String errText) {
        showErrorMessage(errText);
    }

    @Override
    public void hideLoading() {
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the callback arrives.
        requireActivity().runOnUiThread(this::hideProgress);
    }

    @Override
    public void showLoading() {
        requireActivity().runOnUiThread(this::showProgress);
    }

    @Override
    public void onResetPasswordSuccess() {
        requireActivity().runOnUiThread(this::openSuccessScreen);
    }

    /**
     * Initializes UI elements of this fragment.
     */
    private void initViews() {
        submitButton = binding.searchPanel.actionButton;
        loadingLayout = binding.progressPanel.getRoot();

        titleView = binding.hintView;
        descriptionView = binding.descriptionView;
        emailInput = binding.inputField;

        titleView.setText(getTranslations().getmResetPasswordFragmentTitleText());
        descriptionView.setText(getTranslations().getmResetPasswordFragmentEmailText());
        emailInput.addTextChangedListener(emailWatcher);
        InputTypes.setEmailInputType(emailInput);

        // Submit starts disabled, and emailWatcher enables it once the field has text.
        submitButton.setEnabled(false);
        submitButton.setText(getTranslations().getmResetPasswordFragmentSubmitButtonText());
        submitButton.setOnClickListener(v -> onSubmitClicked(v));
    }

    /**
     * Hides progress overlay view.
     */
    private void hideProgress() {
        loadingLayout.setVisibility(View.GONE);
    }

    /**
     * Shows progress overlay view.
     */
    private void showProgress() {
        loadingLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Clears the back stack and opens the success screen.
     */
    private void openSuccessScreen() {
        // getFragmentManager is null when the fragment is not attached. Popping with a null name
        // and POP_BACK_STACK_INCLUSIVE removes every back-stack entry.
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        replaceFragment(new ResetPasswordSuccessFragment(), null, ViewIds.fragmentContainer);
    }

    /**
     * Submit click listener - hides the keyboard and sends the reset request
     */
    private void onSubmitClicked(View view) {
        KeyboardHelper.hideKeyboard(requireView());
        // The email is sent exactly as typed, including any surrounding spaces; only emptiness was
        // gated by the watcher.
        presenter.resetPassword(new ResetPasswordPostModel(binding.inputField.getText().toString()));
    }

    /**
     * Email input watcher - enables / disables submit button
     */
    private final TextWatcher emailWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // This reads the field itself rather than s, and checks only for emptiness, so
            // whitespace-only input still enables submit.
            String email = binding.inputField.getText().toString();
            submitButton.setEnabled(!email.isEmpty());
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };
}
