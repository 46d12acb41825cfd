/*
 * Hands back the Context given to the ActivityModule constructor; if that was null, get() throws
 * NullPointerException from checkNotNullFromProvides, so the module needs a non-null context.
 */
package modules;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Supplies the context held by the ActivityModule.
 */
public final class ContextModule implements Provider {
  private final ActivityModule module;

  public ContextModule(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNullFromProvides(module.provideContext());
  }

  public static ContextModule create(ActivityModule module) {
    return new ContextModule(module);
  }
}
