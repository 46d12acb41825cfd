package network.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.api.ApiService;
import home.mvp.HomePresenter;
import home.mvp.HomeView;

/**
 * Builds a HomePresenter from the module, a view provider and an ApiService provider on every get
 * call.
 */
public final class RepositoryFactory implements Provider {
  private final NetworkModule serviceProvider;

  private final Provider apiProvider;

  private final Provider provider;

  public RepositoryFactory(NetworkModule serviceProvider, Provider apiProvider,
      Provider provider) {
    this.serviceProvider = serviceProvider;
    this.apiProvider = apiProvider;
    this.provider = provider;
  }

  @Override
  public HomePresenter get() {
    // apiProvider yields the view and provider yields the ApiService; the names are swapped
    // relative to their casts.
    return provideRepository(serviceProvider, (HomeView) apiProvider.get(), (ApiService) provider.get());
  }

  public static RepositoryFactory create(NetworkModule serviceProvider,
      Provider apiProvider, Provider provider) {
    return new RepositoryFactory(serviceProvider, apiProvider, provider);
  }

  public static HomePresenter provideRepository(NetworkModule instance, HomeView service,
      ApiService apiService) {
    // The module result goes through Preconditions.checkNotNullFromProvides before it is returned.
    return (HomePresenter) Preconditions.checkNotNullFromProvides(instance.provideRepository(service, apiService));
  }
}
