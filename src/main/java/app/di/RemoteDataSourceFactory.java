/*
 * Provider of RemoteDataSource built from five other providers. On every get it takes a value from
 * each provider, casts it to the type the module method expects, and calls
 * NetworkModule.createRemoteDataSource through provideRemoteSource. Because the providers are raw,
 * a provider of the wrong type only fails at get time with a ClassCastException, and a null result
 * from the module makes checkNotNull throw.
 */
package app.di;

import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;
import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import dagger.internal.Preconditions;
import app.network.NetworkUtils;
import remote.RemoteDataSource;

public final class RemoteDataSourceFactory implements Provider {
  private final NetworkModule module;
  private final Provider gsonProvider;
  private final Provider clientProvider;
  private final Provider requestBuilderProvider;
  /**
   * Going by the casts in get, configProvider supplies the EventBus and sessionProvider supplies
   * the NetworkUtils.
   */
  private final Provider configProvider;
  private final Provider sessionProvider;

  public RemoteDataSourceFactory(NetworkModule module, Provider gsonProvider, Provider clientProvider, Provider requestBuilderProvider, Provider configProvider, Provider sessionProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
    this.requestBuilderProvider = requestBuilderProvider;
    this.configProvider = configProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public RemoteDataSource get() {
    // The arguments must stay in the order the module method takes them: Gson, client, request
    // builder, EventBus, NetworkUtils.
    return provideRemoteSource(module, (Gson) gsonProvider.get(), (OkHttpClient) clientProvider.get(), (Request.Builder) requestBuilderProvider.get(), (EventBus) configProvider.get(), (NetworkUtils) sessionProvider.get());
  }

  /**
   * Static shortcut for the constructor, taking the same six arguments.
   */
  public static RemoteDataSourceFactory create(NetworkModule module, Provider gsonProvider, Provider clientProvider, Provider requestBuilderProvider, Provider configProvider, Provider sessionProvider) {
    return new RemoteDataSourceFactory(module, gsonProvider, clientProvider, requestBuilderProvider, configProvider, sessionProvider);
  }

  public static RemoteDataSource provideRemoteSource(NetworkModule module, Gson gsonProvider, OkHttpClient clientProvider, Request.Builder requestBuilderProvider, EventBus configProvider, NetworkUtils sessionProvider) {
    return (RemoteDataSource) Preconditions.checkNotNull(module.createRemoteDataSource(gsonProvider, clientProvider, requestBuilderProvider, configProvider, sessionProvider));
  }
}
