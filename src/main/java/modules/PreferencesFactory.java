/*
 * Resolves the context provider on each get() and passes the Context to
 * ActivityModule.providePreferences, which wraps it in a new UserPreferences exposed as
 * PreferenceStore; a null result throws NullPointerException.
 */
package modules;

import android.content.Context;

import app.common.PreferenceStore;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Supplies the preference store, made from the context provider.
 */
public final class PreferencesFactory implements Provider {
  private final ActivityModule module;

  private final Provider contextProvider;

  public PreferencesFactory(ActivityModule module, Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceStore get() {
    return Preconditions.checkNotNullFromProvides(module.providePreferences((Context) contextProvider.get()));
  }

  public static PreferencesFactory create(ActivityModule module, Provider contextProvider) {
    return new PreferencesFactory(module, contextProvider);
  }
}
