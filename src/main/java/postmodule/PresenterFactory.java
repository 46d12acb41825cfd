/*
 * Each get() resolves the view and the interactor from their providers and passes them to
 * AddUserPostModule.providePresenter, which builds a new AddUserPostPresenterImpl. If the
 * interactor provider is not cached, every presenter gets its own interactor; a null result throws
 * NullPointerException.
 */
package postmodule;

import app.adduserpost.AddUserPostPresenter;
import app.adduserpost.AddUserPostView;
import r4.AddUserPostInteractor;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Builds the citizen-report presenter from the screen and the request class.
 */
public final class PresenterFactory implements Provider {
  private final AddUserPostModule module;
  private final Provider viewProvider;
  private final Provider interactorProvider;

  public PresenterFactory(AddUserPostModule module, Provider viewProvider, Provider interactorProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public AddUserPostPresenter get() {
    return Preconditions.checkNotNullFromProvides(module.providePresenter((AddUserPostView) viewProvider.get(), (AddUserPostInteractor) interactorProvider.get()));
  }

  public static PresenterFactory create(AddUserPostModule module, Provider viewProvider, Provider interactorProvider) {
    return new PresenterFactory(module, viewProvider, interactorProvider);
  }
}
