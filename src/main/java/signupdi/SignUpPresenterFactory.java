/*
 * Dagger provider for the sign-up presenter: every get pulls the view and the request from their
 * providers and passes them to SignUpModule.providePresenter, rejecting a null result.
 */
package signupdi;

import requests.SignUpRequest;
import signupcontract.SignUpPresenter;
import signupcontract.SignUpView;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Builds the sign-up presenter from the screen and the request class.
 */
public final class SignUpPresenterFactory implements Provider {
  private final SignUpModule module;
  private final Provider viewProvider;
  private final Provider requestProvider;

  public SignUpPresenterFactory(SignUpModule module, Provider viewProvider, Provider requestProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.requestProvider = requestProvider;
  }

  @Override
  public SignUpPresenter get() {
    // The raw providers are cast here, so a provider wired to the wrong type fails with
    // ClassCastException at this point rather than at construction.
    return Preconditions.checkNotNullFromProvides(module.providePresenter((SignUpView) viewProvider.get(), (SignUpRequest) requestProvider.get()));
  }

  public static SignUpPresenterFactory create(SignUpModule module, Provider viewProvider, Provider requestProvider) {
    return new SignUpPresenterFactory(module, viewProvider, requestProvider);
  }
}
