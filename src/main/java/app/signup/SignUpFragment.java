/*
 * Shows a sign-up form and hands its input to a SignUpPresenter, which reports back through the
 * SignUpView methods. onCreateView inflates the LoginFormBinding, builds a component from an
 * ActivityModule and a SignUpModule that injects the presenter, then runs bindViews, which needs
 * the binding to exist. One shared text watcher keeps the submit button enabled only while all
 * five text fields hold text. Submitting checks the terms checkbox, then builds a SignUpPostModel
 * for the presenter. The presenter's callbacks show field errors, toggle the progress overlay and
 * replace the whole back stack with a success screen.
 */
package app.signup;

import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.common.InputTypes;
import app.common.KeyboardHelper;
import app.ui.binding.LoginFormBinding;

import signupdi.SignUpModule;

import signupcontract.SignUpPresenter;
import signupcontract.SignUpView;

import com.scottyab.showhidepasswordedittext.ShowHidePasswordEditText;

import base.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import res.ViewIds;

import modules.ActivityModule;

import rs.belnerel.signUp.api.models.post.SignUpPostModel;

import events.OpenPostEvent;

public class SignUpFragment extends BaseFragment implements SignUpView {

    /**
     * Package-private so SignUpFragmentInjector, in the same package, can assign it. It stays null
     * until the injection in onCreateView runs, and submitSignUp and onDestroy both call it.
     */
    SignUpPresenter presenter;

    private LoginFormBinding binding;

    /**
     * Root view of the binding's footer, shown and hidden by showProgress and hideProgress.
     */
    private FrameLayout progressOverlay;
    private ProgressBar progressBar;

    // Form fields
    private TextView firstNameLabel;
    private EditText firstNameEdit;

    private TextView lastNameLabel;
    private EditText lastNameEdit;

    private TextView emailLabel;
    private EditText emailEdit;

    private TextView passwordLabel;
    private ShowHidePasswordEditText passwordEdit;

    private TextView confirmPasswordLabel;
    private ShowHidePasswordEditText confirmPasswordEdit;

    // Terms
    private CheckBox termsCheckBox;
    private TextView termsTitle;
    private TextView termsLink;

    // Button
    private Button submitButton;

    // Sign in
    private TextView signInLink;

    /**
     * Text watcher for form fields
     */
    private TextWatcher formTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        // The same watcher is attached to all five fields, so every change re-reads all of them
        // rather than only the field that changed. For example, with four fields filled and the
        // confirm field empty the button stays disabled, and the first character typed there
        // enables it.
        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            final String f_name = firstNameEdit.getText().toString();
            final String l_name = lastNameEdit.getText().toString();
            final String email = emailEdit.getText().toString();
            final String pwd = passwordEdit.getText().toString();
            final String cpwd = confirmPasswordEdit.getText().toString();

            // isEmpty only catches zero length, so a field holding just a space counts as filled.
            if (f_name.isEmpty() || l_name.isEmpty() || email.isEmpty() || pwd.isEmpty() || cpwd.isEmpty()) {
                submitButton.setEnabled(false);
            } else {
                submitButton.setEnabled(true);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * Submit button click event
     */
    private void onSubmitClick(View view) {
        submitSignUp();
    }

    /**
     * Sign in button click event
     */
    private void onSignInClick(View view) {
        // Sign-in leaves through the base class's navigateBack rather than opening a new screen.
        openSignIn();
    }

    /**
     * Terms link click event
     */
    private void onTermsLinkClick(View view) {
        openTerms();
    }

    /**
     * Toggle the "agree to terms" checkbox
     */
    private void flipTermsCheckBox() {
        // Toggle the checkbox
        termsCheckBox.setChecked(!termsCheckBox.isChecked());
    }

    /**
     * Open sign in
     */
    private void openSignIn() {
        navigateBack(false);
    }

    /**
     * Submit form to sign up
     */
    private void submitSignUp() {
        // The keyboard is hidden first, and passing false only makes the checkbox focusable
        // without moving focus to it.
        KeyboardHelper.hideKeyboard(requireView());
        setTermsCheckBoxFocus(false);

        // Nothing reaches the presenter unless the terms are accepted. Beyond the watcher's
        // non-empty gate, no checks run here, and both password strings are passed as typed.
        if (termsCheckBox.isChecked()) {
            // Prepare and deliver post model to the presenter
            final SignUpPostModel model = new SignUpPostModel(
                    firstNameEdit.getText().toString(),
                    lastNameEdit.getText().toString(),
                    emailEdit.getText().toString(),
                    passwordEdit.getText().toString(),
                    confirmPasswordEdit.getText().toString());

            presenter.signUp(model);

        } else {
            // Terms not accepted: show a message and focus the checkbox
            showMessage(getTranslations().getmSignUpFragmentTermsRequired());
            // Focus moves to the checkbox after the message so the user sees what is missing.
            setTermsCheckBoxFocus(true);
        }
    }

    /**
     * Toggle agree to terms checkbox
     */
    private void toggleTerms() {
        // Reached from a click on the terms title, so the title text acts as a second toggle for
        // the checkbox.
        flipTermsCheckBox();
    }

    /**
     * Open terms
     */
    private void openTerms() {
        // Post an event that opens the terms
        EventBus.getDefault().post(new OpenPostEvent(BaseFragment.termsPostId, false, true));
    }

    /**
     * Bind views and add listeners
     */
    private void bindViews() {
        // Progress overlay
        progressOverlay = binding.footerBinding.getRoot();

        // Form
        firstNameLabel = binding.nameLabel;
        // Each label and field below is taken from the binding member named on its right.
        firstNameEdit = binding.nameInput;

        lastNameLabel = binding.phoneLabel;
        lastNameEdit = binding.phoneInput;

        emailLabel = binding.emailLabel;
        emailEdit = binding.emailInput;

        passwordLabel = binding.confirmPasswordLabel;
        passwordEdit = binding.confirmPasswordInput;

        confirmPasswordLabel = binding.passwordLabel;
        confirmPasswordEdit = binding.passwordInput;

        // Terms
        termsCheckBox = binding.termsCheckBox;
        termsTitle = binding.signUpLabel;
        termsLink = binding.forgotLabel;

        // Button
        submitButton = binding.includedPanel.actionButton;
        // Taken from the included panel that also holds the submit button.
        progressBar = binding.includedPanel.progressBar;

        // Sign in
        signInLink = binding.termsLabel;

        // Labels
        firstNameLabel.setText(getTranslations().getmSignUpFragmentFirstNameText());
        // Every field gets the same watcher. Together with the submit button starting disabled,
        // this keeps submit unavailable until all five fields are filled.
        firstNameEdit.addTextChangedListener(formTextWatcher);
        InputTypes.setNoSuggestionsInputType(firstNameEdit);

        lastNameLabel.setText(getTranslations().getmSignUpFragmentLastNameText());
        lastNameEdit.addTextChangedListener(formTextWatcher);
        InputTypes.setNoSuggestionsInputType(lastNameEdit);

        emailLabel.setText(getTranslations().getmSignUpFragmentEmailText());
        emailEdit.addTextChangedListener(formTextWatcher);
        InputTypes.setEmailInputType(emailEdit);

        passwordLabel.setText(getTranslations().getmSignUpFragmentPasswordText());
        passwordEdit.addTextChangedListener(formTextWatcher);
        InputTypes.setPasswordInputType(passwordEdit);

        confirmPasswordLabel.setText(getTranslations().getmSignUpFragmentConfirmPasswordText());
        confirmPasswordEdit.addTextChangedListener(formTextWatcher);
        InputTypes.setPasswordInputType(confirmPasswordEdit);

        // Button
        submitButton.setEnabled(false);
        submitButton.setText(getTranslations().getmSignUpFragmentSubmitButtonText());

        // Terms
        termsTitle.setText(getTranslations().getmSignUpFragmentTermsTitleText());

        // An UnderlineSpan from 0 to the full length underlines the whole link text, so it reads
        // as a link.
        SpannableString termsLabelStr = new SpannableString(getTranslations().getmSignUpFragmentTermsLinkText());
        termsLabelStr.setSpan(new UnderlineSpan(), 0, termsLabelStr.length(), 0);
        termsLink.setText(termsLabelStr);

        // Sign in
        signInLink.setText(getTranslations().getmSignUpFragmentSignInText());

        // Add listeners
        termsTitle.setOnClickListener((v) -> onTermsTitleClick(v));
        // Clicking the title toggles the checkbox, and clicking the link posts the terms event.
        submitButton.setOnClickListener((v) -> onSubmitClick(v));
        signInLink.setOnClickListener((v) -> onSignInClick(v));
        termsLink.setOnClickListener((v) -> onTermsLinkClick(v));
    }

    /**
     * Terms title click event
     */
    private void onTermsTitleClick(View view) {
        toggleTerms();
    }

    /**
     * Android fragments need a public no-argument constructor so the framework can recreate them.
     */
    public SignUpFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container.
        binding = LoginFormBinding.inflate(inflater, container, false);

        // Injection runs before bindViews so the presenter is set before any listener can call it.
        SignUpComponent
                .builder()
                .activityModule(new ActivityModule(getContext()))
                .signUpModule(new SignUpModule(this))
                .build()
                .inject(this);

        bindViews();

        // The scroll view is returned as the fragment's view, not the binding's plain root.
        return binding.getRootScrollView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter after the base class handling of onDestroy.
        presenter.destroy();
    }

    @Override
    public void showLastNameError(String message) {
        // Clearing focus first lets the later requestFocus move to this field. An empty message
        // only drops focus and leaves any existing error alone. The message must not be null,
        // because length() is called on it.
        lastNameEdit.clearFocus();
        if (message.length() > 0) {
            lastNameEdit.setError(message);
            lastNameEdit.requestFocus();
        }
    }

    @Override
    public void showFirstNameError(String message) {
        // Follows the same clear, set error and focus steps as showLastNameError.
        firstNameEdit.clearFocus();
        if (message.length() > 0) {
            firstNameEdit.setError(message);
            firstNameEdit.requestFocus();
        }
    }

    @Override
    public void showGeneralError(String message) {
        // General errors go through the base class's showMessage instead of being attached to a
        // field.
        showMessage(message);
    }

    /**
     * The overlay change is posted to the activity's UI thread, so the presenter may call this
     * from another thread.
     */
    @Override
    public void hideProgress() {
        // Hide
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressOverlay.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Posted to the UI thread for the same reason as hideProgress.
     */
    @Override
    public void showProgress() {
        // Show
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressOverlay.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Focus on the terms checkbox
     */
    private void setTermsCheckBoxFocus(final boolean toggleFocus) {
        // Focusable-in-touch-mode is needed for requestFocus to take effect on a checkbox while
        // the user is touching the screen. With false, this call only prepares focusability.
        termsCheckBox.setFocusable(true);
        termsCheckBox.setFocusableInTouchMode(true);
        if (toggleFocus) {
            termsCheckBox.requestFocus();
        }
    }

    /**
     * Follows the same clear, set error and focus steps as showLastNameError.
     */
    @Override
    public void showEmailError(String message) {
        emailEdit.clearFocus();
        if (message.length() > 0) {
            emailEdit.setError(message);
            emailEdit.requestFocus();
        }
    }

    @Override
    public void onSignUpSuccess() {
        // Popping with a null name and POP_BACK_STACK_INCLUSIVE empties the whole back stack
        // before the success screen opens. As a result, back does not return to the form.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Remove backstack fragments (inclusive)
                getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

                // Open success
                openFragment(new SuccessSignUpFragment(), null, ViewIds.fragmentContainer);
            }
        });
    }

    @Override
    public void showConfirmPasswordError(String message) {
        // Follows the same clear, set error and focus steps as showLastNameError.
        confirmPasswordEdit.clearFocus();
        if (message.length() > 0) {
            confirmPasswordEdit.setError(message);
            confirmPasswordEdit.requestFocus();
        }
    }

    @Override
    public void showPasswordError(String message) {
        // Follows the same clear, set error and focus steps as showLastNameError.
        passwordEdit.clearFocus();
        if (message.length() > 0) {
            passwordEdit.setError(message);
            passwordEdit.requestFocus();
        }
    }
}
