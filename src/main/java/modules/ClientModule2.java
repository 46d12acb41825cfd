package modules;

import okhttp3.Request;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Supplies the request builder.
 */
public final class ClientModule2 implements Provider {
  private final NavigationModule module;

  public ClientModule2(NavigationModule module) {
    this.module = module;
  }

  @Override
  public Request.Builder get() {
    return Preconditions.checkNotNullFromProvides(module.provideRequestBuilder());
  }

  public static ClientModule2 create(NavigationModule module) {
    return new ClientModule2(module);
  }
}
