/*
 * Loads one printed edition and shows it in a detail fragment. onCreate sets the layout and
 * toolbar and injects the presenter, then either finishes or asks the presenter for the edition.
 * The presenter answers through onEditionLoaded or showMessage. The request is made only on a
 * fresh start, because after recreation the fragment manager restores the fragment already shown.
 */
package rs.belnerel.obvoTor.ui.activities;

import android.os.Bundle;
import android.widget.FrameLayout;

import app.di.factories.StreamModule;
import app.utils.NoInternetSnackbar;

import edition.PrintedEditionListener;
import edition.PrintedEditionService;

import injection2.ObvoTorComponent;

import modules.ActivityModule;

import obvoTor.ObvoTorDetailFragment;

import res.LayoutIds;
import res.ViewIds;

import rs.belnerel.core.ui.activities.base.BaseActivity;
import rs.belnerel.obvoTor.api.models.response.obvoTor.ObvoTorModel;

/**
 * Printed-edition detail: fetches the edition whose id comes in the "obvoTorIdKey" extra and shows
 * it in ObvoTorDetailFragment; the PDF reader opens in the same container.
 */
public class ObvoTorActivity extends BaseActivity implements PrintedEditionService {
    /**
     * Package-visible so it can be set from outside the class during injection.
     */
    PrintedEditionListener presenter;
    private FrameLayout fragmentContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.accountScreen);
        fragmentContainer = findViewById(ViewIds.fragmentContainer);
        setToolbarTitle(translations.getmWeeklyText());

        ObvoTorComponent.builder()
                .setContextModule(new ActivityModule(this))
                .setObvoTorModule(new StreamModule(this))
                .build()
                .inject(this);

        // Without an id there is nothing to show.
        if (getIntent().getExtras() == null || getIntent().getExtras().getInt("obvoTorIdKey") == 0) {
            // getInt returns 0 for a missing key, so a missing id and an id of 0 both end here.
            // finish does not return, and the else branch is what keeps the request from running.
            finish();
        } else if (savedInstanceState == null) {
            presenter.requestEdition(getIntent().getExtras().getInt("obvoTorIdKey"));
        }
    }

    @Override
    public void onEditionLoaded(ObvoTorModel obvoTorModel) {
        // Switches to the UI thread, because the callback may come from another thread.
        runOnUiThread(() -> showEdition(obvoTorModel));
    }

    private void showEdition(ObvoTorModel obvoTorModel) {
        // The edition is dropped instead of shown once the activity is finishing or its state has
        // been saved.
        if (isFinishing() || getSupportFragmentManager().isStateSaved()) return;
        ObvoTorDetailFragment fragment = new ObvoTorDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("printedModel", obvoTorModel);
        fragment.setArguments(bundle);
        replaceFragment(fragment, null, ViewIds.fragmentContainer);
    }

    /**
     * The edition could not be had (unknown id, server or network error): says why and closes.
     */
    @Override
    public void showMessage(String message) {
        showToast(message);
        runOnUiThread(this::finish);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onDestroy() {
        presenter.detach();
        super.onDestroy();
    }

    @Override
    public void onNetworkDisconnected() {
        NoInternetSnackbar.show(fragmentContainer);
    }
}
