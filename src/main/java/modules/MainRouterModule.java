/*
 * Holds one provider for each constructor argument of PostInteractor. On each get() it resolves
 * them all and passes them to MainModule.provideRouter, so every call yields a new interactor
 * unless the caller caches this factory.
 */
package modules;

import com.google.gson.Gson;
import org.greenrobot.eventbus.EventBus;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import app.network.NetworkUtils;
import app.post.interactor.PostInteractor;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Builds the main screen's request class from the core network providers.
 */
public final class MainRouterModule implements Provider {
  private final MainModule module;
  private final Provider gsonProvider;
  private final Provider clientProvider;
  private final Provider builderProvider;
  private final Provider eventBusProvider;
  private final Provider networkUtilsProvider;

  public MainRouterModule(MainModule module, Provider gsonProvider, Provider clientProvider, Provider builderProvider, Provider eventBusProvider, Provider networkUtilsProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
    this.builderProvider = builderProvider;
    this.eventBusProvider = eventBusProvider;
    this.networkUtilsProvider = networkUtilsProvider;
  }

  @Override
  public PostInteractor get() {
    // The providers are raw, so each result is cast. The cast order (gson, client, builder, event
    // bus, network utils) must match provideRouter. A provider that hands back the wrong type
    // fails here with ClassCastException rather than when the component is built.
    return Preconditions.checkNotNullFromProvides(module.provideRouter((Gson) gsonProvider.get(), (OkHttpClient) clientProvider.get(), (Request.Builder) builderProvider.get(), (EventBus) eventBusProvider.get(), (NetworkUtils) networkUtilsProvider.get()));
  }

  public static MainRouterModule create(MainModule module, Provider gsonProvider, Provider clientProvider, Provider builderProvider, Provider eventBusProvider, Provider networkUtilsProvider) {
    return new MainRouterModule(module, gsonProvider, clientProvider, builderProvider, eventBusProvider, networkUtilsProvider);
  }
}
