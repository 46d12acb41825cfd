/*
 * Provider that builds a ServiceFactory on each get call. get pulls a value from each of the five
 * stored providers, casts it to the type createService expects, and passes them with the module to
 * provideService. provideService delegates to NetworkModule.createService and checks the result
 * with Preconditions.checkNotNullFromProvides. The providers are raw types, so a provider that
 * yields the wrong type fails with a ClassCastException inside get.
 */
package cydeVel;

import org.greenrobot.eventbus.EventBus;
import com.google.gson.Gson;

import javax.inject.Provider;
import app.network.NetworkUtils;

import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import app.post.remote.ServiceFactory;

public final class ServiceProviderFactory implements Provider {

    private final NetworkModule module;
    private final Provider gsonProvider;
    private final Provider clientProvider;
    private final Provider builderProvider;
    private final Provider eventBusProvider;
    private final Provider networkUtilsProvider;

    public ServiceProviderFactory(NetworkModule aModule, Provider aGsonProvider, Provider aClientProvider, Provider aBuilderProvider, Provider aEventBusProvider, Provider aNetworkUtilsProvider) {
        module = aModule;
        gsonProvider = aGsonProvider;
        clientProvider = aClientProvider;
        builderProvider = aBuilderProvider;
        eventBusProvider = aEventBusProvider;
        networkUtilsProvider = aNetworkUtilsProvider;
    }

    public static ServiceProviderFactory create(NetworkModule aModule, Provider aGsonProvider, Provider aClientProvider, Provider aBuilderProvider, Provider aEventBusProvider, Provider aNetworkUtilsProvider) {
        return new ServiceProviderFactory(aModule, aGsonProvider, aClientProvider, aBuilderProvider, aEventBusProvider, aNetworkUtilsProvider);
    }

    public static ServiceFactory provideService(NetworkModule aModule, Gson aGson, OkHttpClient aClient, Request.Builder aRequestBuilder, EventBus aEventBus, NetworkUtils aNetUtils) {
        return Preconditions.checkNotNullFromProvides(
                aModule.createService(aGson, aClient, aRequestBuilder, aEventBus, aNetUtils)
        );
    }

    @Override
    public ServiceFactory get() {
        // Providers are queried in parameter order: Gson, client, request builder, event bus,
        // network utils. Every get call asks each provider again, so whether the collaborators are
        // shared or new depends on those providers.
        return provideService(
                module,
                (Gson) gsonProvider.get(),
                (OkHttpClient) clientProvider.get(),
                (Request.Builder) builderProvider.get(),
                (EventBus) eventBusProvider.get(),
                (NetworkUtils) networkUtilsProvider.get()
        );
    }
}
