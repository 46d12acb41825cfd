package modules;

import android.content.Context;

import app.network.NetworkUtils;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Supplies NetworkUtils, made from the context provider.
 */
public final class NetworkUtilsFactory implements Provider {
  private final ActivityModule module;

  private final Provider contextProvider;

  public NetworkUtilsFactory(ActivityModule module, Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkUtils get() {
    return Preconditions.checkNotNullFromProvides(module.provideNetworkUtils((Context) contextProvider.get()));
  }

  public static NetworkUtilsFactory create(ActivityModule module, Provider contextProvider) {
    return new NetworkUtilsFactory(module, contextProvider);
  }
}
