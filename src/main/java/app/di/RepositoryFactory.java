/*
 * Provider of Repository that, on each get, takes the ApiService and RemoteDataSource from its two
 * providers and passes them to NetworkModule.createRepository. Each get therefore yields a new
 * repository, and a null result makes checkNotNull throw.
 */
package app.di;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import data.ApiService;
import data.Repository;
import remote.RemoteDataSource;

public final class RepositoryFactory implements Provider {
  private final NetworkModule module;
  private final Provider apiServiceProvider;
  private final Provider remoteSourceProvider;

  public RepositoryFactory(NetworkModule module, Provider apiServiceProvider, Provider remoteSourceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.remoteSourceProvider = remoteSourceProvider;
  }

  @Override
  public Repository get() {
    // Raw providers are cast here, so a provider of the wrong type fails only when a repository is
    // requested.
    return provideRepository(module, (ApiService) apiServiceProvider.get(), (RemoteDataSource) remoteSourceProvider.get());
  }

  public static RepositoryFactory create(NetworkModule module, Provider apiServiceProvider, Provider remoteSourceProvider) {
    return new RepositoryFactory(module, apiServiceProvider, remoteSourceProvider);
  }

  public static Repository provideRepository(NetworkModule module, ApiService apiServiceProvider, RemoteDataSource remoteSourceProvider) {
    return (Repository) Preconditions.checkNotNull(module.createRepository(apiServiceProvider, remoteSourceProvider));
  }
}
