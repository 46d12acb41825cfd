/*
 * Provider that builds a HomePresenter through NetworkModule.providePresenter. It pulls a view and
 * an ApiService from two injected providers on each get. It rejects a null result through
 * Preconditions.checkNotNullFromProvides.
 */
package network.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.api.ApiService;
import home.mvp.HomePresenter;
import home.mvp.HomeView;

public final class RepositoryFactory implements Provider {
  private final NetworkModule module;

  private final Provider viewProvider;

  private final Provider apiServiceProvider;

  public RepositoryFactory(NetworkModule module, Provider viewProvider,
      Provider apiServiceProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public HomePresenter get() {
    // Because ApiServiceFactory creates a new service per call, a new ApiService reaches each
    // presenter unless apiServiceProvider is memoized.
    return providePresenter(module, (HomeView) viewProvider.get(), (ApiService) apiServiceProvider.get());
  }

  public static RepositoryFactory create(NetworkModule module,
      Provider viewProvider, Provider apiServiceProvider) {
    return new RepositoryFactory(module, viewProvider, apiServiceProvider);
  }

  public static HomePresenter providePresenter(NetworkModule instance, HomeView view,
      ApiService apiService) {
    // The module result goes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(view, apiService));
  }
}
