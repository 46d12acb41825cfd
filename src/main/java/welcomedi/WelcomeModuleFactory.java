/*
 * Dagger provider that returns the HomeView held by WelcomeModule, throwing through
 * Preconditions.checkNotNullFromProvides when it is null; create just calls the constructor.
 */
package welcomedi;

import app.home.mvp.HomeView;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Supplies the welcome screen held by the module.
 */
public final class WelcomeModuleFactory implements Provider {
  private final WelcomeModule module;

  public WelcomeModuleFactory(WelcomeModule module) {
    this.module = module;
  }

  @Override
  public HomeView get() {
    return Preconditions.checkNotNullFromProvides(module.provideView());
  }

  public static WelcomeModuleFactory create(WelcomeModule module) {
    return new WelcomeModuleFactory(module);
  }
}
