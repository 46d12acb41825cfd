/*
 * Runs the app's startup sequence as a HomeView. onCreate injects the presenter and starts
 * loading, and the presenter's callbacks carry the flow on: saved categories are followed by
 * presenter.start(), showContent either fetches the user or goes straight on, and showUser stores
 * any user before the next screen is picked. Most callbacks move onto the UI thread with
 * runOnUiThread before touching views or the presenter. The loading, message and offline callbacks
 * only toggle the loader and message views, and a reconnect restarts the whole sequence.
 */
package rs.belnerel.welcome.ui.activities;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.home.mvp.HomePresenter;
import app.home.mvp.HomeView;
import app.network.NetworkUtils;
import app.utils.NoInternetSnackbar;
import app.welcome.WelcomeComponent;

import modules.ActivityModule;

import res.LayoutIds;
import res.ViewIds;

import rs.belnerel.MainApplication;
import rs.belnerel.core.api.models.response.user.UserModel;
import rs.belnerel.core.ui.activities.base.BaseActivity;
import rs.belnerel.home.api.models.response.categories.CategoryDataModel;

import welcomedi.WelcomeModule;

/**
 * The launcher: loads the categories, the translations and (signed in) the user, then opens the update screen when the
 * server's version code is newer than the app's, else the main screen.
 */
public class WelcomeActivity extends BaseActivity implements HomeView {

    /**
     * Both fields are assigned by WelcomeFieldSetter when the component's inject runs, and they
     * stay null until then.
     */
    HomePresenter presenter;
    NetworkUtils networkUtils;

    private View content;
    private View loader;
    private TextView messageText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.welcome);
        content = findViewById(ViewIds.welcomeContent);
        loader = findViewById(ViewIds.welcomeLoader);
        messageText = findViewById(ViewIds.welcomeMessage);

        // Injection has to come before loadData below, because presenter is null until inject
        // assigns it.
        WelcomeComponent.builder()
                .setAppModule(new ActivityModule(this))
                .setWelcomeModule(new WelcomeModule(this))
                .build()
                .inject(this);

        presenter.loadData();
    }

    @Override
    public void showCategories(CategoryDataModel items) {
        runOnUiThread(() -> {
            // The categories are stored before presenter.start(), so they are in place before the
            // presenter's next step.
            saveCategories(items.getData());
            presenter.start();
        });
    }

    /**
     * Called once the translations are in MainApplication; a signed-in user is refreshed before going on.
     */
    @Override
    public void showContent() {
        runOnUiThread(() -> {
            // When isDataSet() holds, the next screen waits for showUser; otherwise there is no
            // user to refresh and it opens now.
            if (isDataSet()) {
                presenter.fetchUser();
            } else {
                openNextScreen();
            }
        });
    }

    @Override
    public void showUser(UserModel user) {
        runOnUiThread(() -> {
            // A null user leaves the stored user as it was, but the app still moves on.
            if (user != null) {
                saveUser(user);
            }
            openNextScreen();
        });
    }

    private void openNextScreen() {
        String serverVersionCode = MainApplication.getTranslateModel().getmVersionCode();
        // An empty server code always leads to the main screen. For example, a server code of "42"
        // against app version 41 opens the update screen, while "41" or "40" opens the main one.
        if (!serverVersionCode.isEmpty() && Integer.parseInt(serverVersionCode) > getAppVersionCode()) {
            openUpdateActivity(true);
        } else {
            openMainActivity(true);
        }
    }

    private int getAppVersionCode() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package reads as version 0, so any server code above 0 then asks for an
            // update.
            return 0;
        }
    }

    @Override
    public void showOfflineState() {
        // The offline state replaces the loader with the translated no-internet text.
        loader.setVisibility(View.GONE);
        messageText.setText(translations.getmNoInternetConnection());
        messageText.setVisibility(View.VISIBLE);
    }

    @Override
    public void showOfflineMessage() {
        NoInternetSnackbar.show(content);
    }

    @Override
    public void showMessage(String message) {
        runOnUiThread(() -> {
            messageText.setText(message);
            messageText.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void showLoading() {
        runOnUiThread(() -> {
            messageText.setVisibility(View.GONE);
            loader.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void hideLoading() {
        runOnUiThread(() -> loader.setVisibility(View.GONE));
    }

    @Override
    public void onNetworkDisconnected() {
        NoInternetSnackbar.show(content);
    }

    /**
     * Back online: loads again from the start.
     */
    @Override
    public void onNetworkConnected() {
        // The base class handling runs before the reload.
        super.onNetworkConnected();
        presenter.loadData();
    }
}
