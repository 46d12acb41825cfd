/*
 * Returns the AddUserPostView that AddUserPostModule was built with, the same instance each time;
 * a null view makes get() throw NullPointerException through checkNotNullFromProvides.
 */
package postmodule;

import app.adduserpost.AddUserPostView;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Supplies the citizen-report screen held by the module.
 */
public final class AccessorFactory implements Provider {
  private final AddUserPostModule module;

  public AccessorFactory(AddUserPostModule module) {
    this.module = module;
  }

  @Override
  public AddUserPostView get() {
    return Preconditions.checkNotNullFromProvides(module.provideView());
  }

  public static AccessorFactory create(AddUserPostModule module) {
    return new AccessorFactory(module);
  }
}
