/*
 * Provider whose get returns the ChangePasswordView held by DataModule, building nothing of its
 * own.
 */
package changepasswordmodule;

import changepassword.ChangePasswordView;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Supplies the change-password screen held by the module.
 */
public final class ChangePasswordApiFactory implements Provider {
  private final DataModule module;

  public ChangePasswordApiFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public ChangePasswordView get() {
    // A null view from the module makes this throw NullPointerException instead of returning null.
    return Preconditions.checkNotNullFromProvides(module.provideView());
  }

  public static ChangePasswordApiFactory create(DataModule module) {
    return new ChangePasswordApiFactory(module);
  }
}
