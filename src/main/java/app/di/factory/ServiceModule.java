/*
 * Holds the ResetPasswordService given to its constructor and builds the reset-password objects
 * that this package's factories ask for. provideService and provideRepository construct new
 * objects on each call, while getService returns the same stored instance every time.
 */
package app.di.factory;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import requests.ResetPasswordRequest;
import resetpassword.ResetPasswordRepository;
import resetpassword.ResetPasswordService;
import resetpassword.ResetPasswordView;

import org.greenrobot.eventbus.EventBus;
import app.network.NetworkUtils;

public class ServiceModule {

    private ResetPasswordService service;

    public ServiceModule(ResetPasswordService service) {
        this.service = service;
    }

    /**
     * These methods are package-private, so only classes in app.di.factory can call them.
     */
    ResetPasswordRequest provideService(Gson gson, OkHttpClient client, Request.Builder builder, EventBus eventBus, NetworkUtils networkUtils) {
        return new ResetPasswordRequest(gson, client, builder, eventBus, networkUtils);
    }

    ResetPasswordService getService() {
        return service;
    }

    ResetPasswordView provideRepository(ResetPasswordService service, ResetPasswordRequest request) {
        return new ResetPasswordRepository(service, request);
    }
}
