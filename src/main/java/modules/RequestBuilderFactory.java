/*
 * Each get() returns a new, empty OkHttp Request.Builder from NavigationModule; wrapped in
 * DoubleCheck, as DaggerPostComponent does, one builder is shared by everything that component
 * builds.
 */
package modules;

import okhttp3.Request;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Supplies the request builder.
 */
public final class RequestBuilderFactory implements Provider {
  private final NavigationModule module;

  public RequestBuilderFactory(NavigationModule module) {
    this.module = module;
  }

  @Override
  public Request.Builder get() {
    return Preconditions.checkNotNullFromProvides(module.provideRequestBuilder());
  }

  public static RequestBuilderFactory create(NavigationModule module) {
    return new RequestBuilderFactory(module);
  }
}
