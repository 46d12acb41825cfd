package detailmodule;

import com.google.gson.Gson;
import org.greenrobot.eventbus.EventBus;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import app.network.NetworkUtils;
import requests.SignUpRequest;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Builds the sign-up request class from the core network providers.
 */
public final class DetailRepositoryFactory implements Provider {
  private final DetailDataModule module;
  private final Provider gsonProvider;
  private final Provider clientProvider;
  private final Provider builderProvider;
  private final Provider eventBusProvider;
  private final Provider networkUtilsProvider;

  public DetailRepositoryFactory(DetailDataModule module, Provider gsonProvider, Provider clientProvider, Provider builderProvider, Provider eventBusProvider, Provider networkUtilsProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
    this.builderProvider = builderProvider;
    this.eventBusProvider = eventBusProvider;
    this.networkUtilsProvider = networkUtilsProvider;
  }

  @Override
  public SignUpRequest get() {
    return Preconditions.checkNotNullFromProvides(module.provideRequest((Gson) gsonProvider.get(), (OkHttpClient) clientProvider.get(), (Request.Builder) builderProvider.get(), (EventBus) eventBusProvider.get(), (NetworkUtils) networkUtilsProvider.get()));
  }

  public static DetailRepositoryFactory create(DetailDataModule module, Provider gsonProvider, Provider clientProvider, Provider builderProvider, Provider eventBusProvider, Provider networkUtilsProvider) {
    return new DetailRepositoryFactory(module, gsonProvider, clientProvider, builderProvider, eventBusProvider, networkUtilsProvider);
  }
}
