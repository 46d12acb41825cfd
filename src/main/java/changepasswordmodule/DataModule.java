/*
 * Holds the change-password screen given at construction and builds the objects that depend on it;
 * the factory classes in this package call these package-private methods.
 */
package changepasswordmodule;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import app.network.NetworkUtils;
import changePassword.ChangePasswordCall;
import changepassword.ChangePasswordPresenter;
import changepassword.ChangePasswordPresenterImpl;
import changepassword.ChangePasswordView;

/**
 * Change-password screen module: holds the screen and builds its request class and presenter.
 */
public class DataModule {
    private ChangePasswordView view;

    public DataModule(ChangePasswordView view) {
        this.view = view;
    }

    ChangePasswordView provideView() {
        return view;
    }

    /**
     * Each call makes a new ChangePasswordCall with the given network pieces passed through
     * unchanged.
     */
    ChangePasswordCall provideRouter(Gson gson, OkHttpClient client, Request.Builder builder, EventBus eventBus, NetworkUtils networkUtils) {
        return new ChangePasswordCall(gson, client, builder, eventBus, networkUtils);
    }

    /**
     * Uses its view argument, not the field; the presenter factory feeds it from provideView.
     */
    ChangePasswordPresenter providePresenter(ChangePasswordView view, ChangePasswordCall router) {
        return new ChangePasswordPresenterImpl(view, router);
    }
}
