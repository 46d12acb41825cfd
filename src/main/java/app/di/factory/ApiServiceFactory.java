/*
 * Builds a ResetPasswordRequest for injection from five dependencies, each held as a Provider,
 * plus the ServiceModule. get() resolves every provider at call time and hands the values to the
 * static provideApiService, which delegates to ServiceModule.provideService. That method
 * constructs a new object on each call, so each get() yields a fresh request. The constructor and
 * create build the same factory.
 */
package app.di.factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import requests.ResetPasswordRequest;

import org.greenrobot.eventbus.EventBus;
import app.network.NetworkUtils;

public final class ApiServiceFactory implements Provider<ResetPasswordRequest> {
  private final ServiceModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Request.Builder> builderProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  public ApiServiceFactory(ServiceModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> clientProvider, Provider<Request.Builder> builderProvider,
      Provider<EventBus> eventBusProvider,
      Provider<NetworkUtils> networkUtilsProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
    this.builderProvider = builderProvider;
    this.eventBusProvider = eventBusProvider;
    this.networkUtilsProvider = networkUtilsProvider;
  }

  public static ApiServiceFactory create(ServiceModule module,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> clientProvider,
      Provider<Request.Builder> builderProvider, Provider<EventBus> eventBusProvider,
      Provider<NetworkUtils> networkUtilsProvider) {
    return new ApiServiceFactory(module, gsonProvider, clientProvider, builderProvider, eventBusProvider, networkUtilsProvider);
  }

  /**
   * This can be called without a factory instance when the dependencies are already at hand.
   * Dagger's check throws NullPointerException if the module returns null.
   */
  public static ResetPasswordRequest provideApiService(ServiceModule instance, Gson gson,
      OkHttpClient client, Request.Builder builder, EventBus eventBus,
      NetworkUtils networkUtils) {
    // The module result goes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.provideService(gson, client, builder, eventBus, networkUtils));
  }

  @Override
  public ResetPasswordRequest get() {
    // Providers are asked in the same order as provideApiService's parameters. Whether each
    // returns a new or a shared value depends on how that provider was built.
    return provideApiService(
        module,
        gsonProvider.get(),
        clientProvider.get(),
        builderProvider.get(),
        eventBusProvider.get(),
        networkUtilsProvider.get());
  }
}
