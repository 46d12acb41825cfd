/*
 * Returns the ObvoTorListService held by a SocketModule; get and the static provideSocketService
 * both pass it through checkNotNull, so a module built with null throws NullPointerException on
 * every request.
 */
package app.di.factories;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import editionlist.ObvoTorListService;

public final class SocketServiceProviderFactory implements Provider<ObvoTorListService> {
  private final SocketModule module;

  public SocketServiceProviderFactory(SocketModule module) {
    this.module = module;
  }

  public static SocketServiceProviderFactory create(SocketModule module) {
    return new SocketServiceProviderFactory(module);
  }

  public static ObvoTorListService provideSocketService(SocketModule instance) {
    return Preconditions.checkNotNull(instance.getSocketService());
  }

  @Override
  public ObvoTorListService get() {
    return provideSocketService(module);
  }
}
