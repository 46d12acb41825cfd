/*
 * Collects the views of a sign-in style form: an email input with its error text, a password field
 * with show and hide support, and links for the forgotten-password and submit actions. The inflate
 * overloads create the layout detached, optionally attach it, and pass it to bind. bind first
 * resolves the includes, then the plain views, in a fixed order. The first absent id is reported
 * through a NullPointerException that carries its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scottyab.showhidepasswordedittext.ShowHidePasswordEditText;

import app.R;
import views.ViewFinder;
/**
 * Binds password_form2, whose root LinearLayout is also exposed as formLayout, with three include
 * bindings.
 */
public final class PasswordForm2Binding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final LinearLayout formLayout;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final TextView emailError;

  @NonNull
  public final ShowHidePasswordEditText passwordInput;

  @NonNull
  public final FrameProgressButtonBinding header;

  @NonNull
  public final TextView passwordLabel;

  @NonNull
  public final FrameRootBinding inputSection;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final TextView forgotText;

  private PasswordForm2Binding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding toolbar,
      @NonNull FrameProgressButtonBinding header, @NonNull FrameRootBinding inputSection,
      @NonNull LinearLayout formLayout, @NonNull EditText emailInput,
      @NonNull TextView emailError, @NonNull TextView passwordLabel,
      @NonNull ShowHidePasswordEditText passwordInput, @NonNull TextView forgotText,
      @NonNull TextView submitText) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.header = header;
    this.inputSection = inputSection;
    this.formLayout = formLayout;
    this.emailInput = emailInput;
    this.emailError = emailError;
    this.passwordLabel = passwordLabel;
    this.passwordInput = passwordInput;
    this.forgotText = forgotText;
    this.submitText = submitText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordForm2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordForm2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied through the explicit addView, so a null parent with true fails
    // there.
    View root = inflater.inflate(R.layout.password_form2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordForm2Binding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    // The reported id is the first absent one in this order: toolbar, header, inputSection,
    // emailInput, emailError, passwordLabel, passwordInput, forgotText, submitText.
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewFinder.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Each include's binding is built as soon as its container is found, so all three exist
      // before any plain view is checked.
      ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbar);

      id = R.id.header;
      View header = ViewFinder.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      FrameProgressButtonBinding headerBinding = FrameProgressButtonBinding.bind(header);

      id = R.id.inputSection;
      View inputSection = ViewFinder.findChildViewById(rootView, id);
      if (inputSection == null) {
        break missingId;
      }
      FrameRootBinding inputSectionBinding = FrameRootBinding.bind(inputSection);

      // formLayout is the root itself, cast here, and needs no lookup.
      LinearLayout formLayout = (LinearLayout) rootView;

      id = R.id.emailInput;
      EditText emailInput = ViewFinder.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.emailError;
      TextView emailError = ViewFinder.findChildViewById(rootView, id);
      if (emailError == null) {
        break missingId;
      }

      id = R.id.passwordLabel;
      TextView passwordLabel = ViewFinder.findChildViewById(rootView, id);
      if (passwordLabel == null) {
        break missingId;
      }

      id = R.id.passwordInput;
      // The generic lookup is assigned to the library's ShowHidePasswordEditText type, so the view
      // under passwordInput must be of that class.
      ShowHidePasswordEditText passwordInput = ViewFinder.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.forgotText;
      TextView forgotText = ViewFinder.findChildViewById(rootView, id);
      if (forgotText == null) {
        break missingId;
      }

      id = R.id.submitText;
      TextView submitText = ViewFinder.findChildViewById(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      // Several parameters share the TextView type, so the argument order must track the
      // constructor's parameter names rather than the field declaration order.
      return new PasswordForm2Binding((LinearLayout) rootView, toolbarBinding, headerBinding,
          inputSectionBinding, formLayout, emailInput, emailError, passwordLabel, passwordInput,
          forgotText, submitText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
