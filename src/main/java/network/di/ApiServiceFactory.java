/*
 * Adapts NetworkModule.provideApiService to a Provider. It holds five dependency providers and
 * asks each for a value on every get call. Each call builds a new ApiService through the module.
 * Any sharing of instances comes from how callers wrap this factory.
 */
package network.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.google.gson.Gson;

import app.api.ApiService;
import org.greenrobot.eventbus.EventBus;
import app.network.NetworkUtils;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Raw Provider fields; get casts each result to Gson, OkHttpClient, Request.Builder, EventBus and
 * NetworkUtils in that order, matching provideApiService's parameters.
 */
public final class ApiServiceFactory implements Provider {
  private final NetworkModule module;

  private final Provider gsonProvider;

  private final Provider clientProvider;

  private final Provider builderProvider;

  private final Provider eventBusProvider;

  private final Provider networkUtilsProvider;

  public ApiServiceFactory(NetworkModule module, Provider gsonProvider,
      Provider clientProvider, Provider builderProvider,
      Provider eventBusProvider, Provider networkUtilsProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
    this.builderProvider = builderProvider;
    this.eventBusProvider = eventBusProvider;
    this.networkUtilsProvider = networkUtilsProvider;
  }

  @Override
  public ApiService get() {
    // Each dependency is fetched from its provider at call time, so scoping is decided by those
    // providers, not here.
    return provideApiService(module, (Gson) gsonProvider.get(), (OkHttpClient) clientProvider.get(),
        (Request.Builder) builderProvider.get(), (EventBus) eventBusProvider.get(),
        (NetworkUtils) networkUtilsProvider.get());
  }

  /**
   * Static creator matching the constructor's argument order; the order of the five providers must
   * stay aligned with get's casts.
   */
  public static ApiServiceFactory create(NetworkModule module, Provider gsonProvider,
      Provider clientProvider, Provider builderProvider,
      Provider eventBusProvider, Provider networkUtilsProvider) {
    return new ApiServiceFactory(module, gsonProvider, clientProvider, builderProvider, eventBusProvider, networkUtilsProvider);
  }

  public static ApiService provideApiService(NetworkModule instance, Gson gson,
      OkHttpClient client, Request.Builder builder, EventBus eventBus,
      NetworkUtils networkUtils) {
    // The result passes through Preconditions.checkNotNullFromProvides, as in the other factories.
    return Preconditions.checkNotNullFromProvides(instance.provideApiService(gson, client, builder, eventBus, networkUtils));
  }
}
