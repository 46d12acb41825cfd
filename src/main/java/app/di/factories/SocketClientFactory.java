/*
 * Builds an ObvoTorListFetcher on each get by drawing a Gson, an OkHttpClient, a Request.Builder,
 * an EventBus and a NetworkUtils from providers and handing them to
 * SocketModule.createSocketClient. create and provideSocketClient are static counterparts of the
 * constructor and get.
 */
package app.di.factories;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;
import app.network.NetworkUtils;
import app.obvotor.api.ObvoTorListFetcher;
import dagger.internal.Preconditions;
public final class SocketClientFactory implements Provider<ObvoTorListFetcher> {
  private final SocketModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpProvider;

  private final Provider<Request.Builder> requestBuilderProvider;

  /**
   * Supplies the EventBus for the fetcher.
   */
  private final Provider<EventBus> repositoryProvider;

  /**
   * Supplies the NetworkUtils for the fetcher.
   */
  private final Provider<NetworkUtils> settingsProvider;

  public SocketClientFactory(SocketModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpProvider, Provider<Request.Builder> requestBuilderProvider,
      Provider<EventBus> repositoryProvider, Provider<NetworkUtils> settingsProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpProvider = okHttpProvider;
    this.requestBuilderProvider = requestBuilderProvider;
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
  }

  public static SocketClientFactory create(SocketModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpProvider, Provider<Request.Builder> requestBuilderProvider,
      Provider<EventBus> repositoryProvider, Provider<NetworkUtils> settingsProvider) {
    return new SocketClientFactory(module, gsonProvider, okHttpProvider, requestBuilderProvider, repositoryProvider, settingsProvider);
  }

  public static ObvoTorListFetcher provideSocketClient(SocketModule instance, Gson gson,
      OkHttpClient okHttpClient, Request.Builder requestBuilder, EventBus eventBus,
      NetworkUtils networkUtils) {
    // checkNotNull turns a null fetcher from the module into a NullPointerException rather than
    // returning it.
    return Preconditions.checkNotNull(instance.createSocketClient(gson, okHttpClient, requestBuilder, eventBus, networkUtils));
  }

  @Override
  public ObvoTorListFetcher get() {
    // All five providers are asked again on each call, so every get yields a new fetcher, built
    // from fresh dependencies unless those providers reuse instances.
    return provideSocketClient(module, gsonProvider.get(), okHttpProvider.get(), requestBuilderProvider.get(), repositoryProvider.get(), settingsProvider.get());
  }
}
