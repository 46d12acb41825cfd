/*
 * Each get() pulls the view and the PostInteractor from their providers, casts them and passes
 * both to MainModule.providePresenter. Because the router arrives through a provider, whether
 * presenters share one interactor depends on whether that provider is cached, for example with
 * DoubleCheck. A null presenter throws NullPointerException.
 */
package modules;

import app.post.interactor.PostInteractor;
import app.post.view.AddCommentPresenterImpl;
import app.post.view.PostNavigator;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Builds the main screen's presenter from the screen and the request class.
 */
public final class MainPresenterModule implements Provider {
  private final MainModule module;
  private final Provider viewProvider;
  private final Provider routerProvider;

  public MainPresenterModule(MainModule module, Provider viewProvider, Provider routerProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public AddCommentPresenterImpl get() {
    return Preconditions.checkNotNullFromProvides(module.providePresenter((PostNavigator) viewProvider.get(), (PostInteractor) routerProvider.get()));
  }

  public static MainPresenterModule create(MainModule module, Provider viewProvider, Provider routerProvider) {
    return new MainPresenterModule(module, viewProvider, routerProvider);
  }
}
