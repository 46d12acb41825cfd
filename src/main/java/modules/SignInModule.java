/*
 * Holds the SignInView and builds the sign-in chain. provideRequest makes a SignInRequest from the
 * shared Gson, client, request builder, event bus and network check. providePresenter makes a
 * SignInPresenterImpl from the view and that request, and that constructor registers the presenter
 * on the request.
 */
package modules;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import app.network.NetworkUtils;
import mvp.SignInPresenter;
import mvp.SignInPresenterImpl;
import mvp.SignInView;
import requests.SignInRequest;

/**
 * Sign-in screen module: holds the screen and builds its request class and presenter.
 */
public class SignInModule {
    private SignInView view;

    public SignInModule(SignInView view) {
        this.view = view;
    }

    public SignInView provideView() {
        return view;
    }

    public SignInRequest provideRequest(Gson gson, OkHttpClient client, Request.Builder builder, EventBus eventBus, NetworkUtils networkUtils) {
        return new SignInRequest(gson, client, builder, eventBus, networkUtils);
    }

    public SignInPresenter providePresenter(SignInView view, SignInRequest request) {
        return new SignInPresenterImpl(view, request);
    }
}
