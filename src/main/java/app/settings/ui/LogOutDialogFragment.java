/*
 * Confirmation dialog for logging out: cancel dismisses it, and confirm shows the loader and asks
 * the presenter to log out. bindViews wires the views, texts and click handlers during
 * onCreateView.
 */
package app.settings.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.BaseDialogFragment;

import app.ui.binding.LoaderPanelBinding;

import settings.ui.SettingsFragment;

public class LogOutDialogFragment extends BaseDialogFragment {

    private final SettingsFragment presenter;
    private LinearLayout progressLayout;
    private LinearLayout contentLayout;
    private TextView titleView;
    private TextView messageView;
    private TextView cancelButton;
    private TextView submitButton;
    private LoaderPanelBinding binding;

    public LogOutDialogFragment(SettingsFragment presenter) {
        this.presenter = presenter;
    }

    private void onCancelClicked(View v) {
        dismiss();
    }

    /**
     * The loader appears before logOut is called, so the buttons are hidden while it runs. The
     * dialog does not dismiss itself here.
     */
    private void onSubmitClicked(View v) {
        showLoading(true);
        presenter.logOut();
    }

    private void bindViews() {
        progressLayout = binding.loader;
        contentLayout = binding.container;
        titleView = binding.title;
        messageView = binding.bottomPanel.label;
        cancelButton = binding.topPanel.cancelButton;
        submitButton = binding.topPanel.submitButton;

        // Sets the starting state in code, so the content shows first whatever visibility the
        // layout gives it.
        showLoading(false);
        titleView.setText(translations.getmLogOutDialogTitleText());
        messageView.setText(translations.getmLogOutDialogContentText());
        cancelButton.setText(translations.getmLogOutDialogCancelButtonText());
        submitButton.setText(translations.getmLogOutDialogSubmitButtonText());

        cancelButton.setOnClickListener(this::onCancelClicked);
        submitButton.setOnClickListener(this::onSubmitClicked);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assigned before bindViews, which reads each view from it.
        binding = LoaderPanelBinding.inflate(inflater, container, false);
        bindViews();
        return binding.getRoot();
    }

    /**
     * Gives the loader and the content opposite visibilities, and needs onCreateView to have run.
     */
    public void showLoading(boolean show) {
        progressLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        contentLayout.setVisibility(show ? View.GONE : View.VISIBLE);
    }

}
