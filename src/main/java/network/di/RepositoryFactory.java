package network.di;

import app.api.ApiService;
import home.mvp.HomePresenter;
import home.mvp.HomeView;

/**
 * Builds a HomePresenter from the module, a view provider and an ApiService provider on every get
 * call.
 */
public final class RepositoryFactory implements c3.a_2 {
  private final NetworkModule serviceProvider;

  private final c3.a_2 apiProvider;

  private final c3.a_2 provider;

  public RepositoryFactory(NetworkModule serviceProvider, c3.a_2 apiProvider,
      c3.a_2 provider) {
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
      c3.a_2 apiProvider, c3.a_2 provider) {
    return new RepositoryFactory(serviceProvider, apiProvider, provider);
  }

  public static HomePresenter provideRepository(NetworkModule instance, HomeView service,
      ApiService apiService) {
    // The module result goes through n2.b_2.c before it is returned.
    return (HomePresenter) n2.b_2.c(instance.provideRepository(service, apiService));
  }
}
