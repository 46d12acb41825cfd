/*
 * Each get() asks the context provider for a context, casts it to Context and passes it to
 * ActivityModule.provideNetworkUtils, which builds a new NetworkUtils every time; a null result
 * throws NullPointerException.
 */
package modules;

import android.content.Context;

import app.network.NetworkUtils;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Supplies NetworkUtils, made from the context provider.
 */
public final class ActivityPresenterModule implements Provider {
  private final ActivityModule module;

  private final Provider contextProvider;

  public ActivityPresenterModule(ActivityModule module, Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkUtils get() {
    return Preconditions.checkNotNullFromProvides(module.provideNetworkUtils((Context) contextProvider.get()));
  }

  public static ActivityPresenterModule create(ActivityModule module, Provider contextProvider) {
    return new ActivityPresenterModule(module, contextProvider);
  }
}
