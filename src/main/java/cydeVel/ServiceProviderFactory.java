package cydeVel;

import com.google.gson.Gson;

import c3.a_2;

import app.network.NetworkUtils;

import n2.b_2;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import service.ServiceFactory;

/**
 * Provider that builds a ServiceFactory from five dependency providers on every get call.
 */
public final class ServiceProviderFactory implements a_2 {

    private final NetworkModule module;
    private final a_2 gsonProvider;
    private final a_2 clientProvider;
    private final a_2 builderProvider;
    private final a_2 dataProvider;
    private final a_2 settingsProvider;

    public ServiceProviderFactory(NetworkModule aModule, a_2 aGsonProvider, a_2 aClientProvider, a_2 aBuilderProvider, a_2 aDataProvider, a_2 aSettingsProvider) {
        module = aModule;
        gsonProvider = aGsonProvider;
        clientProvider = aClientProvider;
        builderProvider = aBuilderProvider;
        dataProvider = aDataProvider;
        settingsProvider = aSettingsProvider;
    }

    public static ServiceProviderFactory create(NetworkModule aModule, a_2 aGsonProvider, a_2 aClientProvider, a_2 aBuilderProvider, a_2 aDataProvider, a_2 aSettingsProvider) {
        return new ServiceProviderFactory(aModule, aGsonProvider, aClientProvider, aBuilderProvider, aDataProvider, aSettingsProvider);
    }

    /**
     * The arguments go to the module in the same order as the ServiceFactory constructor: Gson,
     * client, request builder, bus, network utils.
     */
    public static ServiceFactory provideService(NetworkModule aModule, Gson aGson, OkHttpClient aClient, Request.Builder aRequestBuilder, h4.c_2 aComPoserBus, NetworkUtils aNetUtils) {
        return b_2.c(
                aModule.createService(aGson, aClient, aRequestBuilder, aComPoserBus, aNetUtils)
        );
    }

    /**
     * Each provider's result is cast to the type that provideService expects, so providers must be
     * passed to create in that order.
     */
    @Override
    public ServiceFactory get() {
        return provideService(
                module,
                (Gson) gsonProvider.get(),
                (OkHttpClient) clientProvider.get(),
                (Request.Builder) builderProvider.get(),
                (h4.c_2) dataProvider.get(),
                (NetworkUtils) settingsProvider.get()
        );
    }
}
