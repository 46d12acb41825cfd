/*
 * Collects the views of a scrolling form into one object. These are a nested progress-and-button
 * panel, password, email, name and phone inputs with their labels, a confirm-password input with
 * its label, a terms check box with its label, two further labels, and a footer bound through
 * FrameRootBinding. inflate builds R.layout.login_form and hands it to bind, which checks sixteen
 * ids in a fixed order and throws on the first absent one. After a successful bind every field is
 * non-null. Exceptions thrown by the nested bind calls are not caught here and leave this bind
 * unchanged.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.scottyab.showhidepasswordedittext.ShowHidePasswordEditText;

import app.R;

public final class LoginFormBinding {
    /**
     * Root of the tree. The constructor receives rootView cast to NestedScrollView, a cast that
     * happens only after every lookup succeeds.
     */
    private final NestedScrollView rootScrollView;

    /**
     * Binding for the included panel, built by FrameProgressButtonBinding.bind on the view found
     * under included_panel.
     */
    public final FrameProgressButtonBinding includedPanel;

    public final ShowHidePasswordEditText passwordInput;

    public final TextView passwordLabel;

    public final EditText emailInput;

    public final TextView emailLabel;

    public final EditText nameInput;

    public final TextView nameLabel;

    public final EditText phoneInput;

    public final TextView phoneLabel;

    public final ShowHidePasswordEditText confirmPasswordInput;

    public final TextView confirmPasswordLabel;

    public final TextView termsLabel;

    public final CheckBox termsCheckBox;

    public final TextView forgotLabel;

    public final TextView signUpLabel;

    /**
     * Binding for the view found under footer, built by FrameRootBinding.bind.
     */
    public final FrameRootBinding footerBinding;

    private LoginFormBinding(NestedScrollView rootScrollView, FrameProgressButtonBinding includedPanel,
            ShowHidePasswordEditText passwordInput, TextView passwordLabel, EditText emailInput,
            TextView emailLabel, EditText nameInput, TextView nameLabel, EditText phoneInput,
            TextView phoneLabel, ShowHidePasswordEditText confirmPasswordInput, TextView confirmPasswordLabel,
            TextView termsLabel, CheckBox termsCheckBox, TextView forgotLabel, TextView signUpLabel,
            FrameRootBinding footerBinding) {
        this.rootScrollView = rootScrollView;
        this.includedPanel = includedPanel;
        this.passwordInput = passwordInput;
        this.passwordLabel = passwordLabel;
        this.emailInput = emailInput;
        this.emailLabel = emailLabel;
        this.nameInput = nameInput;
        this.nameLabel = nameLabel;
        this.phoneInput = phoneInput;
        this.phoneLabel = phoneLabel;
        this.confirmPasswordInput = confirmPasswordInput;
        this.confirmPasswordLabel = confirmPasswordLabel;
        this.termsLabel = termsLabel;
        this.termsCheckBox = termsCheckBox;
        this.forgotLabel = forgotLabel;
        this.signUpLabel = signUpLabel;
        this.footerBinding = footerBinding;
    }

    public NestedScrollView getRootScrollView() {
        return rootScrollView;
    }

    public static LoginFormBinding bind(View rootView) {
        int id;
        // Each of the sixteen lookups sets id before searching, and a null result breaks out with
        // that id intact, so the error names the exact missing view.
        missingId: {
            id = R.id.included_panel;
            View includedPanelView = ViewBindings.findChildViewById(rootView, id);
            if (includedPanelView == null) {
                break missingId;
            }
            // The panel's own children are checked here, inside this bind. If the panel exists but
            // lacks its progress bar, the exception comes from FrameProgressButtonBinding with
            // progress_bar in the message, and the later lookups in this method never run.
            FrameProgressButtonBinding includedPanel = FrameProgressButtonBinding.bind(includedPanelView);
            id = R.id.password_input;
            // findChildViewById is generic in its return type, so the assignment carries an
            // implicit cast. A view of another class under password_input surfaces as
            // ClassCastException at this point.
            ShowHidePasswordEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
            if (passwordInput == null) {
                break missingId;
            }
            id = R.id.password_label;
            TextView passwordLabel = ViewBindings.findChildViewById(rootView, id);
            if (passwordLabel == null) {
                break missingId;
            }
            id = R.id.email_input;
            EditText emailInput = ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) {
                break missingId;
            }
            id = R.id.email_label;
            TextView emailLabel = ViewBindings.findChildViewById(rootView, id);
            if (emailLabel == null) {
                break missingId;
            }
            id = R.id.name_input;
            EditText nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }
            id = R.id.name_label;
            TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
            if (nameLabel == null) {
                break missingId;
            }
            id = R.id.phone_input;
            EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
            if (phoneInput == null) {
                break missingId;
            }
            id = R.id.phone_label;
            TextView phoneLabel = ViewBindings.findChildViewById(rootView, id);
            if (phoneLabel == null) {
                break missingId;
            }
            id = R.id.confirm_password_input;
            ShowHidePasswordEditText confirmPasswordInput = ViewBindings.findChildViewById(rootView, id);
            if (confirmPasswordInput == null) {
                break missingId;
            }
            id = R.id.confirm_password_label;
            TextView confirmPasswordLabel = ViewBindings.findChildViewById(rootView, id);
            if (confirmPasswordLabel == null) {
                break missingId;
            }
            id = R.id.terms_label;
            TextView termsLabel = ViewBindings.findChildViewById(rootView, id);
            if (termsLabel == null) {
                break missingId;
            }
            id = R.id.terms_check_box;
            CheckBox termsCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (termsCheckBox == null) {
                break missingId;
            }
            id = R.id.forgot_label;
            TextView forgotLabel = ViewBindings.findChildViewById(rootView, id);
            if (forgotLabel == null) {
                break missingId;
            }
            id = R.id.sign_up_label;
            TextView signUpLabel = ViewBindings.findChildViewById(rootView, id);
            if (signUpLabel == null) {
                break missingId;
            }
            // footer is looked up last, after all plain views. So a form missing both
            // sign_up_label and footer reports sign_up_label.
            id = R.id.footer;
            View footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }
            // Any exception from the footer's own bind passes through uncaught.
            FrameRootBinding footerBinding = FrameRootBinding.bind(footerView);

            // The root is cast only now, so a root that is not a NestedScrollView, with all its
            // children present, fails here rather than earlier.
            return new LoginFormBinding((NestedScrollView) rootView, includedPanel, passwordInput, passwordLabel, emailInput, emailLabel, nameInput, nameLabel, phoneInput, phoneLabel, confirmPasswordInput, confirmPasswordLabel, termsLabel, termsCheckBox, forgotLabel, signUpLabel, footerBinding);
        }
        // Reached only through a break; id is the last id assigned. For example, it is
        // R.id.email_input when the panel and both password views were found but the email input
        // was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static LoginFormBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {

        // Inflated detached so parent contributes only layout params; the view is added by hand
        // when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.login_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
