/*
 * Dagger provider that hands out the view stored in SignUpModule, with
 * Preconditions.checkNotNullFromProvides throwing if the module holds null; create is a static
 * shorthand for the constructor.
 */
package signupdi;

import signupcontract.SignUpView;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Supplies the sign-up screen held by the module.
 */
public final class SignUpApiFactory implements Provider {
  private final SignUpModule module;

  public SignUpApiFactory(SignUpModule module) {
    this.module = module;
  }

  @Override
  public SignUpView get() {
    return Preconditions.checkNotNullFromProvides(module.provideView());
  }

  public static SignUpApiFactory create(SignUpModule module) {
    return new SignUpApiFactory(module);
  }
}
