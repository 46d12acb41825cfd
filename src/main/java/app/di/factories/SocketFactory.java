/*
 * Produces an ObvoTorListListener on each get by taking an ObvoTorListService and an
 * ObvoTorListFetcher from its providers and passing both to SocketModule.createSocketImpl. The
 * static provideSocket does the same for callers that already hold the parts.
 */
package app.di.factories;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import app.obvotor.api.ObvoTorListFetcher;
import editionlist.ObvoTorListListener;
import editionlist.ObvoTorListService;

public final class SocketFactory implements Provider<ObvoTorListListener> {
  private final SocketModule module;

  private final Provider<ObvoTorListService> socketProvider;

  private final Provider<ObvoTorListFetcher> clientProvider;

  public SocketFactory(SocketModule module, Provider<ObvoTorListService> socketProvider,
      Provider<ObvoTorListFetcher> clientProvider) {
    this.module = module;
    this.socketProvider = socketProvider;
    this.clientProvider = clientProvider;
  }

  public static SocketFactory create(SocketModule module,
      Provider<ObvoTorListService> socketProvider,
      Provider<ObvoTorListFetcher> clientProvider) {
    return new SocketFactory(module, socketProvider, clientProvider);
  }

  public static ObvoTorListListener provideSocket(SocketModule instance,
      ObvoTorListService socketService, ObvoTorListFetcher client) {
    // A null listener from the module makes checkNotNull throw NullPointerException.
    return Preconditions.checkNotNull(instance.createSocketImpl(socketService, client));
  }

  @Override
  public ObvoTorListListener get() {
    // The service is fetched before the fetcher, and both are fetched anew on each call.
    return provideSocket(module, socketProvider.get(), clientProvider.get());
  }
}
