package modules;

import app.post.view.MainView;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Supplies the main screen held by MainModule.
 */
public final class MainViewModule implements Provider {
  private final MainModule module;

  public MainViewModule(MainModule module) {
    this.module = module;
  }

  @Override
  public MainView get() {
    return Preconditions.checkNotNullFromProvides(module.provideView());
  }

  public static MainViewModule create(MainModule module) {
    return new MainViewModule(module);
  }
}
