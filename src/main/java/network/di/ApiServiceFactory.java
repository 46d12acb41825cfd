package network.di;

import com.google.gson.Gson;

import app.api.ApiService;
import app.events.EventBus;
import app.network.NetworkUtils;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Creates a new ApiService on each get call from five providers plus the module.
 */
public final class ApiServiceFactory implements c3.a_2 {
  private final NetworkModule module;

  private final c3.a_2 gsonProvider;

  private final c3.a_2 clientProvider;

  private final c3.a_2 builderProvider;

  private final c3.a_2 navigatorProvider;

  private final c3.a_2 authProvider;

  public ApiServiceFactory(NetworkModule module, c3.a_2 gsonProvider,
      c3.a_2 clientProvider, c3.a_2 builderProvider,
      c3.a_2 navigatorProvider, c3.a_2 authProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
    this.builderProvider = builderProvider;
    this.navigatorProvider = navigatorProvider;
    this.authProvider = authProvider;
  }

  @Override
  public ApiService get() {
    // Each dependency is fetched from its provider at call time, so scoping is decided by those
    // providers, not here. navigatorProvider supplies the EventBus and authProvider supplies
    // NetworkUtils, as the casts show.
    return provideApiService(module, (Gson) gsonProvider.get(), (OkHttpClient) clientProvider.get(),
        (Request.Builder) builderProvider.get(), (EventBus) navigatorProvider.get(),
        (NetworkUtils) authProvider.get());
  }

  public static ApiServiceFactory create(NetworkModule module, c3.a_2 gsonProvider,
      c3.a_2 clientProvider, c3.a_2 builderProvider,
      c3.a_2 navigatorProvider, c3.a_2 authProvider) {
    return new ApiServiceFactory(module, gsonProvider, clientProvider, builderProvider, navigatorProvider, authProvider);
  }

  public static ApiService provideApiService(NetworkModule instance, Gson gson,
      OkHttpClient client, Request.Builder builder, EventBus eventBus,
      NetworkUtils networkUtils) {
    // The result passes through n2.b_2.c, as in the other factories.
    return (ApiService) n2.b_2.c(instance.provideApiService(gson, client, builder, eventBus, networkUtils));
  }
}
