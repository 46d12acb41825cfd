/*
 * Provider that builds a change-password presenter by passing a screen and a request class, each
 * taken from another provider, to DataModule.providePresenter.
 */
package changepasswordmodule;

import changePassword.ChangePasswordCall;
import changepassword.ChangePasswordPresenter;
import changepassword.ChangePasswordView;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Builds the change-password presenter from the screen and the request class.
 */
public final class ChangePasswordPresenterFactory implements Provider {
  private final DataModule module;
  private final Provider viewProvider;
  private final Provider routerProvider;

  public ChangePasswordPresenterFactory(DataModule module, Provider viewProvider, Provider routerProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public ChangePasswordPresenter get() {
    // Both providers are asked again on every get, and DataModule.providePresenter creates a new
    // ChangePasswordPresenterImpl each time; the second provider must yield a ChangePasswordCall
    // or the cast throws.
    return Preconditions.checkNotNullFromProvides(module.providePresenter((ChangePasswordView) viewProvider.get(), (ChangePasswordCall) routerProvider.get()));
  }

  public static ChangePasswordPresenterFactory create(DataModule module, Provider viewProvider, Provider routerProvider) {
    return new ChangePasswordPresenterFactory(module, viewProvider, routerProvider);
  }
}
