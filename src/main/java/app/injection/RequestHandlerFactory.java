/*
 * Provider that assembles a PaymentRequestHandler through ApiModule. On every get() it pulls each
 * networking dependency from its own provider, casts it, and passes it on.
 */
package app.injection;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;
import app.network.NetworkUtils;
import app.payment.network.PaymentRequestHandler;

public final class RequestHandlerFactory implements Provider {

    private final ApiModule module;

    private final Provider gsonProvider;

    private final Provider clientProvider;

    private final Provider builderProvider;

    /**
     * Cast to EventBus in get(), so this provider must yield the event bus.
     */
    private final Provider dataProvider;

    /**
     * Cast to NetworkUtils in get(), so this provider must yield the network utilities.
     */
    private final Provider settingsProvider;

    public RequestHandlerFactory(ApiModule module, Provider gsonProvider, Provider clientProvider, Provider builderProvider, Provider dataProvider, Provider settingsProvider) {
        this.module = module;

        this.gsonProvider = gsonProvider;

        this.clientProvider = clientProvider;

        this.builderProvider = builderProvider;

        this.dataProvider = dataProvider;

        this.settingsProvider = settingsProvider;
    }

    public static RequestHandlerFactory create(ApiModule module, Provider gsonProvider, Provider clientProvider, Provider builderProvider, Provider dataProvider, Provider settingsProvider) {
        return new RequestHandlerFactory(module, gsonProvider, clientProvider, builderProvider, dataProvider, settingsProvider);
    }

    public static PaymentRequestHandler provideRequestHandler(ApiModule module, Gson gson, OkHttpClient httpClient, Request.Builder httpRequestBuilder, EventBus eventBus, NetworkUtils utils) {

        // checkNotNull makes a null from the module fail here, at provision time, rather than at
        // the handler's first use.
        return Preconditions.checkNotNull(module.createRequestHandler(gson, httpClient, httpRequestBuilder, eventBus, utils));
    }

    @Override
    public PaymentRequestHandler get() {
        // The argument order must match provideRequestHandler: gson, client, request builder,
        // event bus, utils. A provider that yields a different type throws ClassCastException.
        return provideRequestHandler(module, (Gson) gsonProvider.get(), (OkHttpClient) clientProvider.get(), (Request.Builder) builderProvider.get(), (EventBus) dataProvider.get(), (NetworkUtils) settingsProvider.get());
    }
}
