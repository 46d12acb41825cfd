/*
 * Dagger provider for the welcome HomeInteractor: each get reads Gson, OkHttpClient,
 * Request.Builder, EventBus and NetworkUtils from their providers and passes them to
 * WelcomeModule.provideInteractor. It returns the new interactor after a null check.
 */
package welcomedi;

import com.google.gson.Gson;
import org.greenrobot.eventbus.EventBus;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import app.home.interactor.HomeInteractor;
import app.network.NetworkUtils;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Builds the welcome request class from the core network providers.
 */
public final class WelcomePresenterModule implements Provider {
  private final WelcomeModule module;
  /**
   * These raw providers are kept in the order provideInteractor takes its arguments, and nothing
   * is read from them until get.
   */
  private final Provider gsonProvider;
  private final Provider clientProvider;
  private final Provider builderProvider;
  private final Provider eventBusProvider;
  private final Provider networkUtilsProvider;

  public WelcomePresenterModule(WelcomeModule module, Provider gsonProvider, Provider clientProvider, Provider builderProvider, Provider eventBusProvider, Provider networkUtilsProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
    this.builderProvider = builderProvider;
    this.eventBusProvider = eventBusProvider;
    this.networkUtilsProvider = networkUtilsProvider;
  }

  @Override
  public HomeInteractor get() {
    // Dependencies are resolved per call, so two calls give two interactors. Each cast fails with
    // ClassCastException if a provider yields another type.
    return Preconditions.checkNotNullFromProvides(module.provideInteractor((Gson) gsonProvider.get(), (OkHttpClient) clientProvider.get(), (Request.Builder) builderProvider.get(), (EventBus) eventBusProvider.get(), (NetworkUtils) networkUtilsProvider.get()));
  }

  public static WelcomePresenterModule create(WelcomeModule module, Provider gsonProvider, Provider clientProvider, Provider builderProvider, Provider eventBusProvider, Provider networkUtilsProvider) {
    return new WelcomePresenterModule(module, gsonProvider, clientProvider, builderProvider, eventBusProvider, networkUtilsProvider);
  }
}
