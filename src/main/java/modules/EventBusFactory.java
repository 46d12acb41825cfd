package modules;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Supplies the app's event bus.
 */
public final class EventBusFactory implements Provider {
  private final ActivityModule module;

  public EventBusFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public EventBus get() {
    return Preconditions.checkNotNullFromProvides(module.provideEventBus());
  }

  public static EventBusFactory create(ActivityModule module) {
    return new EventBusFactory(module);
  }
}
