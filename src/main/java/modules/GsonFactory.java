package modules;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Supplies Gson with the calendar and null-string adapters.
 */
public final class GsonFactory implements Provider {
  private final NavigationModule module;

  public GsonFactory(NavigationModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return Preconditions.checkNotNullFromProvides(module.provideGson());
  }

  public static GsonFactory create(NavigationModule module) {
    return new GsonFactory(module);
  }
}
