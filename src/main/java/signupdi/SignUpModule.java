/*
 * Keeps the sign-up view given at construction and returns it unchanged, while each call to
 * provideRequest or providePresenter builds a new object. The presenter it builds registers itself
 * on the request it is given, so the two are paired as passed in.
 */
package signupdi;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import app.network.NetworkUtils;
import requests.SignUpRequest;
import signupcontract.SignUpPresenter;
import signupcontract.SignUpPresenterImpl;
import signupcontract.SignUpView;

/**
 * Sign-up screen module (app.signup.SignUpComponent): holds the screen and
 * builds its request class and presenter.
 */
public class SignUpModule {
    private SignUpView view;

    public SignUpModule(SignUpView view) {
        this.view = view;
    }

    SignUpView provideView() {
        return view;
    }

    SignUpRequest provideRequest(Gson gson, OkHttpClient client, Request.Builder builder, EventBus eventBus, NetworkUtils networkUtils) {
        return new SignUpRequest(gson, client, builder, eventBus, networkUtils);
    }

    SignUpPresenter providePresenter(SignUpView view, SignUpRequest request) {
        return new SignUpPresenterImpl(view, request);
    }
}
