package app.di.factory;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import requests.ResetPasswordRequest;

import events.EventBus;

import app.network.NetworkUtils;

/**
 * Provider that builds ResetPasswordRequest from five injected dependencies by way of
 * ServiceModule.provideService.
 */
public final class ApiServiceFactory implements c3.a_2<ResetPasswordRequest> {
  private final ServiceModule module;

  private final c3.a_2<Gson> gsonProvider;

  private final c3.a_2<OkHttpClient> clientProvider;

  private final c3.a_2<Request.Builder> builderProvider;

  private final c3.a_2<EventBus> eventBusProvider;

  private final c3.a_2<NetworkUtils> networkUtilsProvider;

  /**
   * Stores the providers only; nothing is resolved until get is called.
   */
  public ApiServiceFactory(ServiceModule module, c3.a_2<Gson> gsonProvider,
      c3.a_2<OkHttpClient> clientProvider, c3.a_2<Request.Builder> builderProvider,
      c3.a_2<EventBus> eventBusProvider,
      c3.a_2<NetworkUtils> networkUtilsProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
    this.builderProvider = builderProvider;
    this.eventBusProvider = eventBusProvider;
    this.networkUtilsProvider = networkUtilsProvider;
  }

  public static ApiServiceFactory create(ServiceModule module,
      c3.a_2<Gson> gsonProvider, c3.a_2<OkHttpClient> clientProvider,
      c3.a_2<Request.Builder> builderProvider, c3.a_2<EventBus> eventBusProvider,
      c3.a_2<NetworkUtils> networkUtilsProvider) {
    return new ApiServiceFactory(module, gsonProvider, clientProvider, builderProvider, eventBusProvider, networkUtilsProvider);
  }

  /**
   * The static form lets callers that already hold the values skip the providers.
   */
  public static ResetPasswordRequest provideApiService(ServiceModule instance, Gson gson,
      OkHttpClient client, Request.Builder builder, EventBus eventBus,
      NetworkUtils networkUtils) {
    // The module result goes through n2.b_2.c before it is returned.
    return n2.b_2.c(instance.provideService(gson, client, builder, eventBus, networkUtils));
  }

  @Override
  public ResetPasswordRequest get() {
    // Every get asks each provider again and makes a new request object, because provideService
    // uses new.
    return provideApiService(
        module,
        gsonProvider.get(),
        clientProvider.get(),
        builderProvider.get(),
        eventBusProvider.get(),
        networkUtilsProvider.get());
  }
}
