/*
 * Sign-in screen that connects a form to an injected presenter and reacts to the presenter's
 * callbacks. A shared TextWatcher enables the sign-in button only while both email and password
 * are non-empty; tapping the button hides the keyboard and passes both values to presenter.signIn.
 * A successful OAuth response is saved before presenter.loadUser runs, and the loaded user is
 * saved before a success toast and onBackPressed. The loading, dialog and result callbacks are
 * posted with runOnUiThread before they touch views, and the presenter is detached in onDestroy.
 */
package rs.belnerel.signIn.ui.activities;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scottyab.showhidepasswordedittext.ShowHidePasswordEditText;

import javax.inject.Inject;

import app.common.InputTypes;
import app.common.KeyboardHelper;
import app.ui.binding.PasswordForm2Binding;
import app.utils.NoInternetSnackbar;

import modules.ActivityModule;
import signin.ResendEmailDialog;
import components.ComponentBuilder;
import modules.SignInModule;
import mvp.SignInPresenter;
import mvp.SignInView;

import rs.belnerel.core.api.models.response.user.UserModel;
import rs.belnerel.core.ui.activities.base.BaseActivity;
import rs.belnerel.signIn.api.models.post.resendEmail.ResendEmailPostModel;
import rs.belnerel.signIn.api.models.post.signIn.SignInPostModel;
import rs.belnerel.signIn.api.models.response.signIn.OauthResponseModel;

public class SignInActivity extends BaseActivity implements SignInView, TextView.OnEditorActionListener {
  private LinearLayout formLayout;
  private TextView emailLabel;
  private EditText emailField;
  private TextView passwordLabel;
  private ShowHidePasswordEditText passwordField;
  private Button signInButton;
  private TextView forgotPasswordLink;
  private TextView signUpLink;
  private FrameLayout progressLayout;
  /**
   * The latest dialog from showDialog, kept so dismissDialog can close it; it stays null until the
   * first showDialog call.
   */
  private ResendEmailDialog resendEmailDialog;
  private PasswordForm2Binding binding;
  @Inject
  public SignInPresenter presenter;
  /**
   * One watcher serves both fields, so each keystroke re-checks both values, not only the field
   * that changed.
   */
  private TextWatcher textWatcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      String email = emailField.getText().toString();
      String password = passwordField.getText().toString();

      if (!email.isEmpty() && !password.isEmpty()) {
        signInButton.setEnabled(true);
      } else {
        signInButton.setEnabled(false);
      }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
  };

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = PasswordForm2Binding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    // Injection fills the @Inject presenter field. It happens after setContentView and before
    // initViews, and nothing may use presenter before this point.
    ComponentBuilder.builder()
        .activityModule(new ActivityModule(this))
        .signInModule(new SignInModule(this))
        .build()
        .injectSignInActivity(this);

    // translations comes from BaseActivity and supplies every visible string set here and in
    // initViews.
    setToolbarTitle(translations.getmSignInActivityToolbarText());
    setHomeAsUpEnabled(false);
    initViews();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    presenter.detachView();
  }

  @Override
  public void onNetworkDisconnected() {
    NoInternetSnackbar.show(formLayout);
  }

  @Override
  public void showMessage(String message) {
    showToast(message);
  }

  @Override
  public void hideLoading() {
    // Posting with runOnUiThread lets any thread call this; on the UI thread it runs at once.
    runOnUiThread(this::hideProgress);
  }

  @Override
  public void showLoading() {
    runOnUiThread(this::showProgress);
  }

  @Override
  public void showEmailError(String message) {
    emailField.clearComposingText();
    // An empty message only clears composing text and leaves any earlier error showing; a
    // non-empty one sets the error and moves focus to the field.
    if (message.length() > 0) {
      emailField.setError(message);
      emailField.requestFocus();
    }
  }

  @Override
  public void dismissDialog() {
    runOnUiThread(this::dismissResendEmailDialog);
  }

  @Override
  public void onUserLoaded(UserModel userModel) {
    runOnUiThread(() -> handleUserLoaded(userModel));
  }

  @Override
  public void showDialog() {
    // Each call creates a new dialog and replaces the stored reference, and a dialog that is still
    // showing is not dismissed here. Unlike the other callbacks, this runs on the calling thread.
    resendEmailDialog = new ResendEmailDialog();
    resendEmailDialog.setActivity(this);
    resendEmailDialog.show(getSupportFragmentManager(), ResendEmailDialog.class.getSimpleName());
  }

  @Override
  public void showPasswordError(String message) {
    passwordField.clearComposingText();
    if (message.length() > 0) {
      passwordField.setError(message);
      passwordField.requestFocus();
    }
  }

  @Override
  public void onOauthResponse(OauthResponseModel oauthResponse) {
    runOnUiThread(() -> handleOauthResponse(oauthResponse));
  }

  @Override
  public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    // Returning false leaves the editor action to default handling.
    return false;
  }

  private void showProgress() {
    progressLayout.setVisibility(View.VISIBLE);
  }

  private void hideProgress() {
    progressLayout.setVisibility(View.GONE);
  }

  /**
   * Saves the token first, then asks the presenter for the user; the result comes back through
   * onUserLoaded.
   */
  private void handleOauthResponse(OauthResponseModel oauthResponse) {
    saveOauthToken(oauthResponse);
    presenter.loadUser();
  }

  private void handleUserLoaded(UserModel userModel) {
    saveUser(userModel);
    showToast(translations.getmSignInActivitySuccessSignInText());
    // Leaves the screen the same way the back button does, once the user is stored.
    onBackPressed();
  }

  private void dismissResendEmailDialog() {
    if (resendEmailDialog != null) {
      resendEmailDialog.dismiss();
    }
  }

  private void requestPasswordReset() {
    openResetPasswordActivity(false);
  }

  private void requestSignUp() {
    openSignUpActivity(false);
  }

  private void submitSignIn() {
    KeyboardHelper.hideKeyboard(formLayout);
    // The values are sent exactly as typed, with no trimming.
    presenter.signIn(new SignInPostModel(
      emailField.getText().toString(),
      passwordField.getText().toString()
    ));
  }
  /**
   * Builds the resend request from the current field text, so it carries whatever email and
   * password the form shows when called.
   */
  public void resendEmail() {
    presenter.resendEmail(new ResendEmailPostModel(
      emailField.getText().toString(),
      passwordField.getText().toString()
    ));
  }

  private void onForgotClick(View view) {
    requestPasswordReset();
  }

  private void onSignInClick(View view) {
    submitSignIn();
  }

  private void onSignUpClick(View view) {
    requestSignUp();
  }

  /**
   * Fields are bound to binding views whose names differ from the field names, for example
   * passwordLabel is binding.forgotText, so this block is the only link between the two.
   */
  private void initViews() {
    formLayout = binding.formLayout;
    progressLayout = binding.inputSection.getRoot();
    emailLabel = binding.emailError;
    emailField = binding.emailInput;
    passwordLabel = binding.forgotText;
    passwordField = binding.passwordInput;
    signInButton = binding.header.actionButton;
    forgotPasswordLink = binding.passwordLabel;
    signUpLink = binding.submitText;

    emailLabel.setText(translations.getmSignInActivityEmailText());
    emailField.addTextChangedListener(textWatcher);
    InputTypes.setEmailInputType(emailField);

    passwordLabel.setText(translations.getmSignInActivityPasswordText());
    passwordField.addTextChangedListener(textWatcher);
    InputTypes.setPasswordInputType(passwordField);

    // Starts disabled because the watcher fires only on changes, so nothing else would set the
    // button's state for an empty form.
    signInButton.setEnabled(false);
    signInButton.setText(translations.getmSignInActivitySignInButtonText());
    forgotPasswordLink.setText(translations.getmSignInActivityForgotText());
    signUpLink.setText(translations.getmSignInActivitySignUpText());
    forgotPasswordLink.setOnClickListener(this::onForgotClick);
    signInButton.setOnClickListener(this::onSignInClick);
    signUpLink.setOnClickListener(this::onSignUpClick);
  }
}
