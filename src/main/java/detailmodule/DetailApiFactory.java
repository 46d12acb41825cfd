package detailmodule;

import signupcontract.SignUpView;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Supplies the sign-up screen held by the module.
 */
public final class DetailApiFactory implements Provider {
  private final DetailDataModule module;

  public DetailApiFactory(DetailDataModule module) {
    this.module = module;
  }

  @Override
  public SignUpView get() {
    return Preconditions.checkNotNullFromProvides(module.provideView());
  }

  public static DetailApiFactory create(DetailDataModule module) {
    return new DetailApiFactory(module);
  }
}
