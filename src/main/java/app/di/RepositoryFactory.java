package app.di;

import checks.DaggerCheck;
import data.ApiService;
import data.Repository;
import remote.RemoteDataSource;

/**
 * Provider for Repository that gets its two dependencies from other providers each time get() is
 * called.
 */
public final class RepositoryFactory implements c3.a_2 {
  private final NetworkModule module;
  private final c3.a_2 apiServiceProvider;
  private final c3.a_2 remoteSourceProvider;

  public RepositoryFactory(NetworkModule module, c3.a_2 apiServiceProvider, c3.a_2 remoteSourceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.remoteSourceProvider = remoteSourceProvider;
  }

  @Override
  public Repository get() {
    // A new repository is created on every get(); this factory keeps no single shared instance.
    return provideRepository(module, (ApiService) apiServiceProvider.get(), (RemoteDataSource) remoteSourceProvider.get());
  }

  public static RepositoryFactory create(NetworkModule module, c3.a_2 apiServiceProvider, c3.a_2 remoteSourceProvider) {
    return new RepositoryFactory(module, apiServiceProvider, remoteSourceProvider);
  }

  public static Repository provideRepository(NetworkModule module, ApiService apiServiceProvider, RemoteDataSource remoteSourceProvider) {
    // A null result from the module fails right here, not later where the repository is used.
    return (Repository) DaggerCheck.checkNotNull(module.createRepository(apiServiceProvider, remoteSourceProvider));
  }
}
