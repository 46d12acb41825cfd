package app.injection;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import app.api.ApiRepository;
import app.api.ApiRepositoryImpl;
import app.api.ApiService;
import org.greenrobot.eventbus.EventBus;
import app.network.NetworkUtils;
import app.payment.network.PaymentRequestHandler;

/**
 * Holds the given ApiService and builds the repository and payment handler that the factories
 * request.
 */
public class ApiModule {
    private ApiService service;

    public ApiModule(ApiService service) {
        this.service = service;
    }

    ApiService getService() {
        return service;
    }

    /**
     * A new repository on every call; it takes the service and handler it is given.
     */
    ApiRepository createRepository(ApiService apiService, PaymentRequestHandler requestHandler) {
        return new ApiRepositoryImpl(apiService, requestHandler);
    }

    /**
     * A new handler on every call, built from the shared HTTP and event pieces.
     */
    PaymentRequestHandler createRequestHandler(Gson gson, OkHttpClient httpClient, Request.Builder httpRequestBuilder, EventBus eventBus, NetworkUtils utils) {
        return new PaymentRequestHandler(gson, httpClient, httpRequestBuilder, eventBus, utils);
    }
}
