/*
 * Supplies a Repository: get() takes a SearchView and a SearchApi from its two providers and
 * passes them to ServiceModule.createRepository, which wraps them in a new RepositoryImpl on every
 * call. If the client provider is an ApiClientFactory, each get() also builds a new SearchApi.
 */
package app.di2;

import app.api.Repository;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.search.SearchApi;
import app.search.SearchView;

public final class RepositoryFactory implements Provider {
  private final ServiceModule module;

  private final Provider apiServiceProvider;

  private final Provider apiClientProvider;

  public RepositoryFactory(ServiceModule module, Provider apiServiceProvider,
      Provider apiClientProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public Repository get() {
    // Provider order matters: the first is cast to SearchView and the second to SearchApi, and a
    // swap fails with ClassCastException.
    return provideRepository(module, (SearchView) apiServiceProvider.get(), (SearchApi) apiClientProvider.get());
  }

  public static RepositoryFactory create(ServiceModule module,
      Provider apiServiceProvider, Provider apiClientProvider) {
    return new RepositoryFactory(module, apiServiceProvider, apiClientProvider);
  }

  /**
   * Does the same work as get() for callers that already hold the dependencies; the module result
   * goes through Preconditions before the cast.
   */
  public static Repository provideRepository(ServiceModule instance, SearchView apiService,
      SearchApi client) {
    return (Repository) Preconditions.checkNotNullFromProvides(instance.createRepository(apiService, client));
  }
}
