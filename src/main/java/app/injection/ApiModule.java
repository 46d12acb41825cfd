/*
 * Module for the payment screen. The factories in this package call its methods to get the stored
 * navigator, a request handler built from the networking objects, and a presenter wired to both.
 */
package app.injection;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import app.payment2.PaymentNavigator;
import app.payment2.PaymentPresenter;
import app.payment2.PaymentView;
import org.greenrobot.eventbus.EventBus;
import app.network.NetworkUtils;
import app.payment.network.PaymentRequestHandler;

/**
 * Holds the given PaymentNavigator (the screen) and builds the repository and payment handler that the factories
 * request.
 */
public class ApiModule {
    private PaymentNavigator service;

    public ApiModule(PaymentNavigator service) {
        this.service = service;
    }

    PaymentNavigator getService() {
        return service;
    }

    /**
     * Each call creates a new PaymentPresenter, typed as PaymentView, from the given navigator and
     * handler; nothing is cached.
     */
    PaymentView createRepository(PaymentNavigator apiService, PaymentRequestHandler requestHandler) {
        return new PaymentPresenter(apiService, requestHandler);
    }

    /**
     * Also builds a new handler on every call, sharing whichever networking objects the caller
     * passes in.
     */
    PaymentRequestHandler createRequestHandler(Gson gson, OkHttpClient httpClient, Request.Builder httpRequestBuilder, EventBus eventBus, NetworkUtils utils) {
        return new PaymentRequestHandler(gson, httpClient, httpRequestBuilder, eventBus, utils);
    }
}
