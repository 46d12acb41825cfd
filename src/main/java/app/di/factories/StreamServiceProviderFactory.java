/*
 * Supplies the PrintedEditionService stored in a StreamModule; get and the static
 * provideStreamService both run it through checkNotNull, so a module built with a null service
 * throws NullPointerException each time it is asked.
 */
package app.di.factories;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import edition.PrintedEditionService;

public final class StreamServiceProviderFactory implements Provider<PrintedEditionService> {
  private final StreamModule module;

  public StreamServiceProviderFactory(StreamModule module) {
    this.module = module;
  }

  public static StreamServiceProviderFactory create(StreamModule module) {
    return new StreamServiceProviderFactory(module);
  }

  public static PrintedEditionService provideStreamService(StreamModule instance) {
    return Preconditions.checkNotNull(instance.getStreamService());
  }

  @Override
  public PrintedEditionService get() {
    return provideStreamService(module);
  }
}
