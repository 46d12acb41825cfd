/*
 * Supplies a SearchApi for injection: get() pulls a Gson, OkHttpClient, Request.Builder, EventBus
 * and NetworkUtils from the five providers held since construction and hands them, with the
 * module, to provideApiClient. ServiceModule.createApiClient makes a new SearchApi on each call,
 * so every get() fetches each dependency again and returns a fresh client.
 */
package app.di2;

import com.google.gson.Gson;

import dagger.internal.Preconditions;
import org.greenrobot.eventbus.EventBus;
import app.network.NetworkUtils;

import javax.inject.Provider;
import app.search.SearchApi;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class ApiClientFactory implements Provider {
  private final ServiceModule module;

  private final Provider gsonProvider;

  private final Provider okHttpProvider;

  private final Provider requestBuilderProvider;

  private final Provider eventBusProvider;

  private final Provider networkStateProvider;

  public ApiClientFactory(ServiceModule module, Provider gsonProvider,
      Provider okHttpProvider, Provider requestBuilderProvider,
      Provider eventBusProvider, Provider networkStateProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpProvider = okHttpProvider;
    this.requestBuilderProvider = requestBuilderProvider;
    this.eventBusProvider = eventBusProvider;
    this.networkStateProvider = networkStateProvider;
  }

  @Override
  public SearchApi get() {
    // The providers are raw, so get() on each one returns Object; the cast throws
    // ClassCastException if a provider yields another type.
    return provideApiClient(module, (Gson) gsonProvider.get(), (OkHttpClient) okHttpProvider.get(),
        (Request.Builder) requestBuilderProvider.get(), (EventBus) eventBusProvider.get(),
        (NetworkUtils) networkStateProvider.get());
  }

  public static ApiClientFactory create(ServiceModule module, Provider gsonProvider,
      Provider okHttpProvider, Provider requestBuilderProvider,
      Provider eventBusProvider, Provider networkStateProvider) {
    return new ApiClientFactory(module, gsonProvider, okHttpProvider, requestBuilderProvider, eventBusProvider, networkStateProvider);
  }

  public static SearchApi provideApiClient(ServiceModule instance, Gson gson,
      OkHttpClient okHttpClient, Request.Builder requestBuilder, EventBus eventBus,
      NetworkUtils networkState) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive a null client.
    return (SearchApi) Preconditions.checkNotNullFromProvides(instance.createApiClient(gson, okHttpClient, requestBuilder, eventBus, networkState));
  }
}
