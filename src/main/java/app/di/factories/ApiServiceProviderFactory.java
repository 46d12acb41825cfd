/*
 * Hands out the PdfService stored in an ApiModule; get and the static provideApiService both go
 * through checkNotNull, so a module built with a null service fails with NullPointerException on
 * the first request.
 */
package app.di.factories;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import pdf.PdfService;

public final class ApiServiceProviderFactory implements Provider<PdfService> {
  private final ApiModule module;

  public ApiServiceProviderFactory(ApiModule module) {
    this.module = module;
  }

  public static ApiServiceProviderFactory create(ApiModule module) {
    return new ApiServiceProviderFactory(module);
  }

  public static PdfService provideApiService(ApiModule instance) {
    return Preconditions.checkNotNull(instance.getApiService());
  }

  @Override
  public PdfService get() {
    return provideApiService(module);
  }
}
