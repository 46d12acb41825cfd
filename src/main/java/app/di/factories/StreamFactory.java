/*
 * Makes a PrintedEditionListener on each get by taking a PrintedEditionService and an
 * ObvoTorFetcher from its providers and handing them to StreamModule.createStreamImpl.
 * provideStream is the static form for callers that already hold both.
 */
package app.di.factories;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import app.obvotor.api.ObvoTorFetcher;
import edition.PrintedEditionListener;
import edition.PrintedEditionService;

public final class StreamFactory implements Provider<PrintedEditionListener> {
  private final StreamModule module;

  private final Provider<PrintedEditionService> streamProvider;

  private final Provider<ObvoTorFetcher> clientProvider;

  public StreamFactory(StreamModule module, Provider<PrintedEditionService> streamProvider,
      Provider<ObvoTorFetcher> clientProvider) {
    this.module = module;
    this.streamProvider = streamProvider;
    this.clientProvider = clientProvider;
  }

  public static StreamFactory create(StreamModule module,
      Provider<PrintedEditionService> streamProvider,
      Provider<ObvoTorFetcher> clientProvider) {
    return new StreamFactory(module, streamProvider, clientProvider);
  }

  public static PrintedEditionListener provideStream(StreamModule instance,
      PrintedEditionService streamService, ObvoTorFetcher client) {
    // A null from the module surfaces as a NullPointerException from checkNotNull.
    return Preconditions.checkNotNull(instance.createStreamImpl(streamService, client));
  }

  @Override
  public PrintedEditionListener get() {
    // The service is fetched first, then the fetcher, and both providers are queried on every
    // call.
    return provideStream(module, streamProvider.get(), clientProvider.get());
  }
}
