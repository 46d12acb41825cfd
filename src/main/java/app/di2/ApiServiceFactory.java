package app.di2;

import app.api.ApiService;

import dagger.internal.Preconditions;
import javax.inject.Provider;
/**
 * Unlike the other factories this builds nothing: every get() returns the same ApiService the
 * module was constructed with.
 */
public final class ApiServiceFactory implements Provider {
  private final ServiceModule module;

  public ApiServiceFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public ApiService get() {
    return provideApiService(module);
  }

  public static ApiServiceFactory create(ServiceModule module) {
    return new ApiServiceFactory(module);
  }

  public static ApiService provideApiService(ServiceModule instance) {
    return (ApiService) Preconditions.checkNotNullFromProvides(instance.getApiService());
  }
}
