/*
 * Builds a PdfFetcher on each get by pulling five dependencies from their providers and passing
 * them to ApiModule.createClient. The static create and provideClient mirror the constructor and
 * get for callers that wire the graph by hand.
 */
package app.di.factories;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;
import app.network.NetworkUtils;
import app.obvotor.api.PdfFetcher;
import dagger.internal.Preconditions;
public final class ClientFactory implements Provider<PdfFetcher> {
  private final ApiModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpProvider;

  private final Provider<Request.Builder> requestBuilderProvider;

  /**
   * Supplies the EventBus that is passed to the fetcher.
   */
  private final Provider<EventBus> repositoryProvider;

  /**
   * Supplies the NetworkUtils that is passed to the fetcher.
   */
  private final Provider<NetworkUtils> settingsProvider;

  public ClientFactory(ApiModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpProvider, Provider<Request.Builder> requestBuilderProvider,
      Provider<EventBus> repositoryProvider, Provider<NetworkUtils> settingsProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpProvider = okHttpProvider;
    this.requestBuilderProvider = requestBuilderProvider;
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
  }

  public static ClientFactory create(ApiModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpProvider, Provider<Request.Builder> requestBuilderProvider,
      Provider<EventBus> repositoryProvider, Provider<NetworkUtils> settingsProvider) {
    return new ClientFactory(module, gsonProvider, okHttpProvider, requestBuilderProvider, repositoryProvider, settingsProvider);
  }

  public static PdfFetcher provideClient(ApiModule instance, Gson gson,
      OkHttpClient okHttpClient, Request.Builder requestBuilder, EventBus eventBus,
      NetworkUtils networkUtils) {
    // A null result from the module becomes a NullPointerException here.
    return Preconditions.checkNotNull(instance.createClient(gson, okHttpClient, requestBuilder, eventBus, networkUtils));
  }

  @Override
  public PdfFetcher get() {
    // Each provider is queried on every call, in the parameter order of createClient, so the
    // fetcher gets fresh instances unless a provider caches its own.
    return provideClient(module, gsonProvider.get(), okHttpProvider.get(), requestBuilderProvider.get(), repositoryProvider.get(), settingsProvider.get());
  }
}
