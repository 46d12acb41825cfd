/*
 * Provider that returns the HomeView stored in a NetworkModule, rejecting a null result.
 */
package network.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import home.mvp.HomeView;

public final class ClientFactory implements Provider {
  private final NetworkModule module;

  public ClientFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public HomeView get() {
    return provideView(module);
  }

  public static ClientFactory create(NetworkModule module) {
    return new ClientFactory(module);
  }

  public static HomeView provideView(NetworkModule instance) {
    // Returns the same view instance the module was built with, checked by Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.getView());
  }
}
