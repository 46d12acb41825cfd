package app.di;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import checks.DaggerCheck;
import app.network.NetworkUtils;
import remote.RemoteDataSource;

/**
 * Provider for RemoteDataSource; each of its five inputs comes from its own provider on every
 * get().
 */
public final class RemoteDataSourceFactory implements c3.a_2 {
  private final NetworkModule module;
  private final c3.a_2 gsonProvider;
  private final c3.a_2 clientProvider;
  private final c3.a_2 requestBuilderProvider;
  private final c3.a_2 configProvider;
  private final c3.a_2 sessionProvider;

  public RemoteDataSourceFactory(NetworkModule module, c3.a_2 gsonProvider, c3.a_2 clientProvider, c3.a_2 requestBuilderProvider, c3.a_2 configProvider, c3.a_2 sessionProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
    this.requestBuilderProvider = requestBuilderProvider;
    this.configProvider = configProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public RemoteDataSource get() {
    // The cast order must match the parameters of createRemoteDataSource; sessionProvider supplies
    // the NetworkUtils.
    return provideRemoteSource(module, (Gson) gsonProvider.get(), (OkHttpClient) clientProvider.get(), (Request.Builder) requestBuilderProvider.get(), (h4.c_2) configProvider.get(), (NetworkUtils) sessionProvider.get());
  }

  public static RemoteDataSourceFactory create(NetworkModule module, c3.a_2 gsonProvider, c3.a_2 clientProvider, c3.a_2 requestBuilderProvider, c3.a_2 configProvider, c3.a_2 sessionProvider) {
    return new RemoteDataSourceFactory(module, gsonProvider, clientProvider, requestBuilderProvider, configProvider, sessionProvider);
  }

  public static RemoteDataSource provideRemoteSource(NetworkModule module, Gson gsonProvider, OkHttpClient clientProvider, Request.Builder requestBuilderProvider, h4.c_2 configProvider, NetworkUtils sessionProvider) {
    // Fails at once if the module returns null.
    return (RemoteDataSource) DaggerCheck.checkNotNull(module.createRemoteDataSource(gsonProvider, clientProvider, requestBuilderProvider, configProvider, sessionProvider));
  }
}
