/*
 * Returns the PostNavigator that MainModule was constructed with, the same object on every get();
 * building MainModule with a null view makes get() throw NullPointerException.
 */
package modules;

import app.post.view.PostNavigator;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Supplies the main screen held by MainModule.
 */
public final class RepositoryModule implements Provider {
  private final MainModule module;

  public RepositoryModule(MainModule module) {
    this.module = module;
  }

  @Override
  public PostNavigator get() {
    return Preconditions.checkNotNullFromProvides(module.provideView());
  }

  public static RepositoryModule create(MainModule module) {
    return new RepositoryModule(module);
  }
}
