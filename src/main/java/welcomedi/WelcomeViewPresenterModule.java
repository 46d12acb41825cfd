/*
 * Dagger provider for the welcome HomePresenter: each get draws the view, the interactor and
 * NetworkUtils from their providers and hands them to WelcomeModule.providePresenter, rejecting
 * null.
 */
package welcomedi;

import app.home.interactor.HomeInteractor;
import app.home.mvp.HomePresenter;
import app.home.mvp.HomeView;
import app.network.NetworkUtils;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Builds the welcome presenter from the screen, the request class and NetworkUtils.
 */
public final class WelcomeViewPresenterModule implements Provider {
  private final WelcomeModule module;
  private final Provider viewProvider;
  private final Provider interactorProvider;
  private final Provider networkUtilsProvider;

  public WelcomeViewPresenterModule(WelcomeModule module, Provider viewProvider, Provider interactorProvider, Provider networkUtilsProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.networkUtilsProvider = networkUtilsProvider;
  }

  @Override
  public HomePresenter get() {
    // When interactorProvider builds anew on each call, as WelcomePresenterModule does, every
    // presenter gets its own interactor. A provider of the wrong type fails on its cast.
    return Preconditions.checkNotNullFromProvides(module.providePresenter((HomeView) viewProvider.get(), (HomeInteractor) interactorProvider.get(), (NetworkUtils) networkUtilsProvider.get()));
  }

  public static WelcomeViewPresenterModule create(WelcomeModule module, Provider viewProvider, Provider interactorProvider, Provider networkUtilsProvider) {
    return new WelcomeViewPresenterModule(module, viewProvider, interactorProvider, networkUtilsProvider);
  }
}
