package postmodule;

import app.adduserpost.AddUserPostView;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Supplies the citizen-report screen held by the module.
 */
public final class ViewFactory implements Provider {
  private final AddUserPostModule module;

  public ViewFactory(AddUserPostModule module) {
    this.module = module;
  }

  @Override
  public AddUserPostView get() {
    return Preconditions.checkNotNullFromProvides(module.provideView());
  }

  public static ViewFactory create(AddUserPostModule module) {
    return new ViewFactory(module);
  }
}
