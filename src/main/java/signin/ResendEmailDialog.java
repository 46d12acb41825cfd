/*
 * Dialog offering to resend the sign-in email, with a title, a label and cancel and submit buttons
 * set from translations. It switches to a loading view once submit is tapped. Cancel only
 * dismisses the dialog. Submit switches to loading and asks the host SignInActivity, given through
 * setActivity, to resend.
 */
package signin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.BaseDialogFragment;

import app.ui.binding.LoaderOverlayBinding;

import rs.belnerel.signIn.ui.activities.SignInActivity;

public class ResendEmailDialog extends BaseDialogFragment {
    private LoaderOverlayBinding binding;
    private LinearLayout loadingView;
    private LinearLayout contentView;
    private TextView cancelButton;
    private TextView submitButton;
    private TextView resendEmailText;
    private TextView contentText;

    private SignInActivity activity;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = LoaderOverlayBinding.inflate(inflater, container, false);

        bindViews();

        return binding.getRoot();
    }

    private void bindViews() {
        loadingView = binding.loader;
        contentView = binding.container;
        resendEmailText = binding.bottomPanel.label;
        contentText = binding.title;
        cancelButton = binding.topPanel.cancelButton;
        submitButton = binding.topPanel.submitButton;

        cancelButton.setOnClickListener(this::onCancelClicked);
        submitButton.setOnClickListener(this::onSubmitClicked);

        // Starts on the content view; this call must follow the field assignments above, because
        // setLoading uses them.
        setLoading(false);


        // Set texts
        resendEmailText.setText(translations.getmResendEmailDialogResendEmailText());
        contentText.setText(translations.getmResendEmailDialogContentText());
        cancelButton.setText(translations.getmResendEmailDialogCancelButtonText());
        submitButton.setText(translations.getmResendEmailDialogSubmitButtonText());
    }

    private void onCancelClicked(View v) {
        dismiss();
    }

    private void onSubmitClicked(View v) {
        submitResend();
    }

    private void submitResend() {
        setLoading(true);

        // Email
        activity.resendEmail();
    }


    public void setActivity(SignInActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows exactly one of loader and content, and works only after onCreateView has bound the
     * views.
     */
    public void setLoading(boolean loading) {
        loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
        contentView.setVisibility(loading ? View.GONE : View.VISIBLE);
    }

}
