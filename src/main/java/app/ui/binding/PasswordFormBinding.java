/*
 * Wraps the inflated password_form layout: three ShowHidePasswordEditText fields for password,
 * confirmation and new password, each with its TextView label, plus a header bound through
 * FrameProgressButtonBinding and a footer bound through FrameRootBinding. inflate builds the tree
 * from LayoutIds.password_form and passes it to bind. bind looks up the eight children with
 * ViewFinder.find in a fixed order and builds the instance only once all are found. The first null
 * lookup throws NullPointerException carrying that id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import res.LayoutIds;
import res.ViewIds;
import views.ViewFinder;
import com.scottyab.showhidepasswordedittext.ShowHidePasswordEditText;

public final class PasswordFormBinding {
    private final RelativeLayout root;
    /**
     * Bound from the view with id leftPanel, not from an id named header.
     */
    public final FrameProgressButtonBinding headerBinding;
    public final ShowHidePasswordEditText passwordInput;
    public final TextView passwordLabel;
    public final ShowHidePasswordEditText confirmInput;
    public final TextView confirmLabel;
    public final ShowHidePasswordEditText newPasswordInput;
    public final TextView newPasswordLabel;
    /**
     * Bound from the view with id footer.
     */
    public final FrameRootBinding footerBinding;

    private PasswordFormBinding(RelativeLayout root, FrameProgressButtonBinding headerBinding,
            ShowHidePasswordEditText passwordInput, TextView passwordLabel,
            ShowHidePasswordEditText confirmInput, TextView confirmLabel,
            ShowHidePasswordEditText newPasswordInput, TextView newPasswordLabel,
            FrameRootBinding footerBinding) {
        this.root = root;
        this.headerBinding = headerBinding;
        this.passwordInput = passwordInput;
        this.passwordLabel = passwordLabel;
        this.confirmInput = confirmInput;
        this.confirmLabel = confirmLabel;
        this.newPasswordInput = newPasswordInput;
        this.newPasswordLabel = newPasswordLabel;
        this.footerBinding = footerBinding;
    }

    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * parent is given to the inflater with attach set to false, then addView runs only when
     * attachToParent is true, so parent must be non-null in that case.
     */
    public static PasswordFormBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.password_form, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Lookup order is leftPanel, passwordInput, passwordLabel, confirmInput, confirmLabel,
     * newPasswordInput, newPasswordLabel, footer. The message names the first missing one, so with
     * both confirmLabel and footer absent it reports confirmLabel.
     */
    public static PasswordFormBinding bind(View rootView) {
        int id;
        View headerView = ViewFinder.find(rootView, ViewIds.leftPanel);
        if (headerView != null) {
            // This nested bind runs before the remaining lookups, so it happens even when a later
            // required view turns out to be missing.
            FrameProgressButtonBinding headerBinding = FrameProgressButtonBinding.bind(headerView);
            View passwordInputView = ViewFinder.find(rootView, ViewIds.passwordInput);
            if (passwordInputView != null) {
                // A view under passwordInput that is not a ShowHidePasswordEditText throws
                // ClassCastException rather than the missing-view error; the same holds for the
                // other two inputs.
                ShowHidePasswordEditText passwordInput = (ShowHidePasswordEditText) passwordInputView;
                View passwordLabelView = ViewFinder.find(rootView, ViewIds.passwordLabel);
                if (passwordLabelView != null) {
                    TextView passwordLabel = (TextView) passwordLabelView;
                    View confirmInputView = ViewFinder.find(rootView, ViewIds.confirmInput);
                    if (confirmInputView != null) {
                        ShowHidePasswordEditText confirmInput = (ShowHidePasswordEditText) confirmInputView;
                        View confirmLabelView = ViewFinder.find(rootView, ViewIds.confirmLabel);
                        if (confirmLabelView != null) {
                            TextView confirmLabel = (TextView) confirmLabelView;
                            View newPasswordInputView = ViewFinder.find(rootView, ViewIds.newPasswordInput);
                            if (newPasswordInputView != null) {
                                ShowHidePasswordEditText newPasswordInput = (ShowHidePasswordEditText) newPasswordInputView;
                                View newPasswordLabelView = ViewFinder.find(rootView, ViewIds.newPasswordLabel);
                                if (newPasswordLabelView != null) {
                                    TextView newPasswordLabel = (TextView) newPasswordLabelView;
                                    View footerView = ViewFinder.find(rootView, ViewIds.footer);
                                    if (footerView != null) {
                                        FrameRootBinding footerBinding = FrameRootBinding.bind(footerView);
                                        // The root is cast to RelativeLayout only here, after
                                        // every lookup passed, so a root of another type is
                                        // detected last.
                                        return new PasswordFormBinding((RelativeLayout) rootView, headerBinding,
                                                passwordInput, passwordLabel, confirmInput, confirmLabel,
                                                newPasswordInput, newPasswordLabel, footerBinding);
                                    }
                                    // Each else branch records the id whose lookup failed; the
                                    // throw below reads id, so every failing path must assign it.
                                    id = ViewIds.footer;
                                } else {
                                    id = ViewIds.newPasswordLabel;
                                }
                            } else {
                                id = ViewIds.newPasswordInput;
                            }
                        } else {
                            id = ViewIds.confirmLabel;
                        }
                    } else {
                        id = ViewIds.confirmInput;
                    }
                } else {
                    id = ViewIds.passwordLabel;
                }
            } else {
                id = ViewIds.passwordInput;
            }
        } else {
            id = ViewIds.leftPanel;
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
