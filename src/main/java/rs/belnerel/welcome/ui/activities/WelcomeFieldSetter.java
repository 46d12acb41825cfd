package rs.belnerel.welcome.ui.activities;

import app.home.mvp.HomePresenter;
import app.network.NetworkUtils;

/**
 * Static setters through which WelcomeComponent assigns the presenter and NetworkUtils of a
 * WelcomeActivity.
 */
public abstract class WelcomeFieldSetter {

    /**
     * The fields are package-private, so the setters must sit in this package.
     */
    public static void setPresenter(WelcomeActivity instance, HomePresenter presenter) {
        instance.presenter = presenter;
    }

    public static void setNetworkUtils(WelcomeActivity instance, NetworkUtils networkUtils) {
        instance.networkUtils = networkUtils;
    }
}
