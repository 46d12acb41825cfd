/*
 * Provider that gathers a Gson, an OkHttpClient, a Request.Builder, an EventBus and a NetworkUtils
 * from five other providers and hands them to DataModule.provideRouter, which builds a
 * ChangePasswordCall from them.
 */
package changepasswordmodule;

import com.google.gson.Gson;
import org.greenrobot.eventbus.EventBus;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import app.network.NetworkUtils;
import changePassword.ChangePasswordCall;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Builds the change-password request class from the core network providers.
 */
public final class ChangePasswordRepositoryFactory implements Provider {
  private final DataModule module;
  private final Provider gsonProvider;
  private final Provider clientProvider;
  private final Provider builderProvider;
  private final Provider eventBusProvider;
  private final Provider networkUtilsProvider;

  /**
   * The constructor and create keep the argument order that get passes on: Gson, client, request
   * builder, event bus, network utilities; swapping two providers shows up only as a
   * ClassCastException in get.
   */
  public ChangePasswordRepositoryFactory(DataModule module, Provider gsonProvider, Provider clientProvider, Provider builderProvider, Provider eventBusProvider, Provider networkUtilsProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
    this.builderProvider = builderProvider;
    this.eventBusProvider = eventBusProvider;
    this.networkUtilsProvider = networkUtilsProvider;
  }

  @Override
  public ChangePasswordCall get() {
    // Each get builds a new ChangePasswordCall; any reuse comes only from the providers passed in,
    // and a null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideRouter((Gson) gsonProvider.get(), (OkHttpClient) clientProvider.get(), (Request.Builder) builderProvider.get(), (EventBus) eventBusProvider.get(), (NetworkUtils) networkUtilsProvider.get()));
  }

  public static ChangePasswordRepositoryFactory create(DataModule module, Provider gsonProvider, Provider clientProvider, Provider builderProvider, Provider eventBusProvider, Provider networkUtilsProvider) {
    return new ChangePasswordRepositoryFactory(module, gsonProvider, clientProvider, builderProvider, eventBusProvider, networkUtilsProvider);
  }
}
