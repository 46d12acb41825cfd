package cydeVel;

import javax.inject.Provider;
import app.listpost.ListPostDisplay;
import app.listpost.ListPostView;

import dagger.internal.Preconditions;
import app.post.remote.ServiceFactory;

/**
 * Provider that builds a new ListPostView on every get call from the config and service providers.
 */
public final class ApiServiceProviderFactory implements Provider {

    private final NetworkModule module;
    private final Provider configProvider;
    private final Provider serviceProvider;

    public ApiServiceProviderFactory(NetworkModule aModule, Provider aConfigProvider, Provider aServiceProvider) {
        module = aModule;
        configProvider = aConfigProvider;
        serviceProvider = aServiceProvider;
    }

    public static ApiServiceProviderFactory create(NetworkModule aModule, Provider aConfigProvider, Provider aServiceProvider) {
        return new ApiServiceProviderFactory(aModule, aConfigProvider, aServiceProvider);
    }

    /**
     * Each call creates a new presenter through the module; the result passes through Preconditions.checkNotNullFromProvides before
     * being returned.
     */
    public static ListPostView provideApi(NetworkModule aModule, ListPostDisplay aApiConfig, ServiceFactory aServiceFactory) {
        return Preconditions.checkNotNullFromProvides(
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
