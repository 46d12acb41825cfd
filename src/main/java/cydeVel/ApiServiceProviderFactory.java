package cydeVel;

import c3.a_2;

import app.listpost.ListPostDisplay;
import app.listpost.ListPostView;

import n2.b_2;

import service.ServiceFactory;

/**
 * Provider that builds a new ListPostView on every get call from the config and service providers.
 */
public final class ApiServiceProviderFactory implements a_2 {

    private final NetworkModule module;
    private final a_2 configProvider;
    private final a_2 serviceProvider;

    public ApiServiceProviderFactory(NetworkModule aModule, a_2 aConfigProvider, a_2 aServiceProvider) {
        module = aModule;
        configProvider = aConfigProvider;
        serviceProvider = aServiceProvider;
    }

    public static ApiServiceProviderFactory create(NetworkModule aModule, a_2 aConfigProvider, a_2 aServiceProvider) {
        return new ApiServiceProviderFactory(aModule, aConfigProvider, aServiceProvider);
    }

    /**
     * Each call creates a new presenter through the module; the result passes through b_2.c before
     * being returned.
     */
    public static ListPostView provideApi(NetworkModule aModule, ListPostDisplay aApiConfig, ServiceFactory aServiceFactory) {
        return b_2.c(
                aModule.createApi(aApiConfig, aServiceFactory)
        );
    }

    @Override
    public ListPostView get() {
        return provideApi(
                module,
                (ListPostDisplay) configProvider.get(),
                (ServiceFactory) serviceProvider.get()
        );
    }
}
