/*
 * Keeps one provider for each constructor argument of AddUserPostInteractor. On each get() it
 * resolves them all and passes them to AddUserPostModule.provideInteractor, so each call yields a
 * new interactor unless the caller caches this factory, for example with DoubleCheck.
 */
package postmodule;

import com.google.gson.Gson;
import org.greenrobot.eventbus.EventBus;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import app.network.NetworkUtils;
import r4.AddUserPostInteractor;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Builds the citizen-report request class from the core network providers.
 */
public final class InteractorFactory implements Provider {
  private final AddUserPostModule module;
  private final Provider gsonProvider;
  private final Provider clientProvider;
  private final Provider builderProvider;
  private final Provider eventBusProvider;
  private final Provider networkUtilsProvider;

  public InteractorFactory(AddUserPostModule module, Provider gsonProvider, Provider clientProvider, Provider builderProvider, Provider eventBusProvider, Provider networkUtilsProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
    this.builderProvider = builderProvider;
    this.eventBusProvider = eventBusProvider;
    this.networkUtilsProvider = networkUtilsProvider;
  }

  @Override
  public AddUserPostInteractor get() {
    // The providers are untyped, so results are cast in the order provideInteractor declares them.
    // A provider of the wrong type fails here with ClassCastException, and a null interactor fails
    // with NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideInteractor((Gson) gsonProvider.get(), (OkHttpClient) clientProvider.get(), (Request.Builder) builderProvider.get(), (EventBus) eventBusProvider.get(), (NetworkUtils) networkUtilsProvider.get()));
  }

  public static InteractorFactory create(AddUserPostModule module, Provider gsonProvider, Provider clientProvider, Provider builderProvider, Provider eventBusProvider, Provider networkUtilsProvider) {
    return new InteractorFactory(module, gsonProvider, clientProvider, builderProvider, eventBusProvider, networkUtilsProvider);
  }
}
