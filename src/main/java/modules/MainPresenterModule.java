package modules;

import app.post.interactor.MainInteractor;
import app.post.view.MainPresenter;
import app.post.view.MainView;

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
  public MainPresenter get() {
    return Preconditions.checkNotNullFromProvides(module.providePresenter((MainView) viewProvider.get(), (MainInteractor) routerProvider.get()));
  }

  public static MainPresenterModule create(MainModule module, Provider viewProvider, Provider routerProvider) {
    return new MainPresenterModule(module, viewProvider, routerProvider);
  }
}
