package network.di;

import home.mvp.HomeView;

/**
 * Exposes the view held by NetworkModule as a provider.
 */
public final class ClientFactory implements c3.a_2 {
  private final NetworkModule module;

  public ClientFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public HomeView get() {
    return provideClient(module);
  }

  public static ClientFactory create(NetworkModule module) {
    return new ClientFactory(module);
  }

  public static HomeView provideClient(NetworkModule instance) {
    // Returns the same view instance the module was built with, checked by n2.b_2.c.
    return (HomeView) n2.b_2.c(instance.getService());
  }
}
