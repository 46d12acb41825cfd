/*
 * Each get() delegates to NavigationModule.provideGson, which builds a fresh Gson on every call;
 * DaggerPostComponent wraps this factory in DoubleCheck so that one Gson is shared.
 */
package modules;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Supplies Gson with the calendar and null-string adapters.
 */
public final class ApiFactory implements Provider {
  private final NavigationModule module;

  public ApiFactory(NavigationModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return Preconditions.checkNotNullFromProvides(module.provideGson());
  }

  public static ApiFactory create(NavigationModule module) {
    return new ApiFactory(module);
  }
}
