package detailmodule;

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
 * Sign-up screen module (DetailInjectorComponent is the sign-up component): holds the screen and
 * builds its request class and presenter.
 */
public class DetailDataModule {
    private SignUpView view;

    public DetailDataModule(SignUpView view) {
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
