/*
 * Passes through ActivityModule.provideEventBus, which returns EventBus.getDefault(), so every
 * get() yields the same process-wide bus rather than one per screen.
 */
package modules;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Supplies the app's event bus.
 */
public final class ContextFactory implements Provider {
  private final ActivityModule module;

  public ContextFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public EventBus get() {
    return Preconditions.checkNotNullFromProvides(module.provideEventBus());
  }

  public static ContextFactory create(ActivityModule module) {
    return new ContextFactory(module);
  }
}
