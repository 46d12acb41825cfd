package app.di2;

import app.search.SearchView;

import dagger.internal.Preconditions;
import javax.inject.Provider;
/**
 * Unlike the other factories this builds nothing: every get() returns the same SearchView the
 * module was constructed with.
 */
public final class ApiServiceFactory implements Provider {
  private final ServiceModule module;

  public ApiServiceFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public SearchView get() {
    return provideApiService(module);
  }

  public static ApiServiceFactory create(ServiceModule module) {
    return new ApiServiceFactory(module);
  }

  public static SearchView provideApiService(ServiceModule instance) {
    return (SearchView) Preconditions.checkNotNullFromProvides(instance.getApiService());
  }
}
