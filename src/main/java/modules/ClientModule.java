/*
 * Each get() calls NavigationModule.provideClient, which builds a new OkHttpClient and reads the
 * api.address property at that moment, so the redirect is fixed for each built client.
 */
package modules;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Supplies the OkHttpClient (token interceptor, optional api.address redirect).
 */
public final class ClientModule implements Provider {
  private final NavigationModule module;

  public ClientModule(NavigationModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return Preconditions.checkNotNullFromProvides(module.provideClient());
  }

  public static ClientModule create(NavigationModule module) {
    return new ClientModule(module);
  }
}
