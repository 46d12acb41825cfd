package signupdi;

import signupcontract.SignUpView;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Supplies the sign-up screen held by the module.
 */
public final class SignUpViewFactory implements Provider {
  private final SignUpModule module;

  public SignUpViewFactory(SignUpModule module) {
    this.module = module;
  }

  @Override
  public SignUpView get() {
    return Preconditions.checkNotNullFromProvides(module.provideView());
  }

  public static SignUpViewFactory create(SignUpModule module) {
    return new SignUpViewFactory(module);
  }
}
