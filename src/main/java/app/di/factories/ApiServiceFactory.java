/*
 * Builds a PdfListener on each get by pulling a PdfService and a PdfFetcher from its two providers
 * and passing them to ApiModule.createApiImpl. The static provideApi does the same work for
 * callers that already hold the parts.
 */
package app.di.factories;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import app.obvotor.api.PdfFetcher;
import pdf.PdfListener;
import pdf.PdfService;

public final class ApiServiceFactory implements Provider<PdfListener> {
  private final ApiModule module;

  private final Provider<PdfService> apiProvider;

  private final Provider<PdfFetcher> clientProvider;

  public ApiServiceFactory(ApiModule module, Provider<PdfService> apiProvider,
      Provider<PdfFetcher> clientProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.clientProvider = clientProvider;
  }

  public static ApiServiceFactory create(ApiModule module, Provider<PdfService> apiProvider,
      Provider<PdfFetcher> clientProvider) {
    return new ApiServiceFactory(module, apiProvider, clientProvider);
  }

  public static PdfListener provideApi(ApiModule instance, PdfService apiService,
      PdfFetcher client) {
    // checkNotNull throws NullPointerException if the module returns null instead of a listener.
    return Preconditions.checkNotNull(instance.createApiImpl(apiService, client));
  }

  @Override
  public PdfListener get() {
    return provideApi(module, apiProvider.get(), clientProvider.get());
  }
}
