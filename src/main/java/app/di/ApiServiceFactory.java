/*
 * Provider that returns the ApiService held by a NetworkModule; both get and the static
 * provideApiService go through Preconditions.checkNotNull, which throws if the module holds null.
 */
package app.di;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import data.ApiService;

public final class ApiServiceFactory implements Provider {
  private final NetworkModule module;

  public ApiServiceFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public ApiService get() {
    return provideApiService(module);
  }

  public static ApiServiceFactory create(NetworkModule module) {
    return new ApiServiceFactory(module);
  }

  public static ApiService provideApiService(NetworkModule module) {
    return (ApiService) Preconditions.checkNotNull(module.getApiService());
  }
}
