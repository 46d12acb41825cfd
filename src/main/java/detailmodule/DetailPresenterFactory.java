package detailmodule;

import requests.SignUpRequest;
import signupcontract.SignUpPresenter;
import signupcontract.SignUpView;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Builds the sign-up presenter from the screen and the request class.
 */
public final class DetailPresenterFactory implements Provider {
  private final DetailDataModule module;
  private final Provider viewProvider;
  private final Provider requestProvider;

  public DetailPresenterFactory(DetailDataModule module, Provider viewProvider, Provider requestProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.requestProvider = requestProvider;
  }

  @Override
  public SignUpPresenter get() {
    return Preconditions.checkNotNullFromProvides(module.providePresenter((SignUpView) viewProvider.get(), (SignUpRequest) requestProvider.get()));
  }

  public static DetailPresenterFactory create(DetailDataModule module, Provider viewProvider, Provider requestProvider) {
    return new DetailPresenterFactory(module, viewProvider, requestProvider);
  }
}
