package app.di.factory;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import requests.ResetPasswordRequest;
import resetpassword.ResetPasswordPresenterImpl;
import resetpassword.ResetPasswordView;
import resetpassword.ResetPasswordPresenter;

import org.greenrobot.eventbus.EventBus;
import app.network.NetworkUtils;

/**
 * Supplies the reset-password service it was given, plus the request and repository built from it.
 */
public class ServiceModule {

    private ResetPasswordView service;

    public ServiceModule(ResetPasswordView service) {
        this.service = service;
    }

    /**
     * Creates a new ResetPasswordRequest on each call; the factory decides whether it is reused.
     */
    ResetPasswordRequest provideService(Gson gson, OkHttpClient client, Request.Builder builder, EventBus eventBus, NetworkUtils networkUtils) {
        return new ResetPasswordRequest(gson, client, builder, eventBus, networkUtils);
    }

    ResetPasswordView getService() {
        return service;
    }

    /**
     * Returns the repository typed as ResetPasswordPresenter.
     */
    ResetPasswordPresenter provideRepository(ResetPasswordView service, ResetPasswordRequest request) {
        return new ResetPasswordPresenterImpl(service, request);
    }
}
