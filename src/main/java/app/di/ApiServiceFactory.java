package app.di;

import checks.DaggerCheck;
import data.ApiService;

public final class ApiServiceFactory implements c3.a_2 {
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

  /**
   * Fails at once if the module was built with a null ApiService.
   */
  public static ApiService provideApiService(NetworkModule module) {
    return (ApiService) DaggerCheck.checkNotNull(module.getApiService());
  }
}
