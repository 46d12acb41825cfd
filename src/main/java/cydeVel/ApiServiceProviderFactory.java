package cydeVel;

import javax.inject.Provider;
import app.listpost.ListPostDisplay;
import app.listpost.ListPostView;

import dagger.internal.Preconditions;
import app.post.remote.ServiceFactory;

/**
 * Provider that builds a new ListPostView on every get call from the view and service providers.
 */
public final class ApiServiceProviderFactory implements Provider {

    private final NetworkModule module;
    private final Provider viewProvider;
    private final Provider serviceProvider;

    public ApiServiceProviderFactory(NetworkModule aModule, Provider aViewProvider, Provider aServiceProvider) {
        module = aModule;
        viewProvider = aViewProvider;
        serviceProvider = aServiceProvider;
    }

    public static ApiServiceProviderFactory create(NetworkModule aModule, Provider aViewProvider, Provider aServiceProvider) {
        return new ApiServiceProviderFactory(aModule, aViewProvider, aServiceProvider);
    }

    /**
     * Each call creates a new presenter through the module; the result passes through Preconditions.checkNotNullFromProvides before
     * being returned.
     */
    public static ListPostView providePresenter(NetworkModule aModule, ListPostDisplay aView, ServiceFactory aServiceFactory) {
        return Preconditions.checkNotNullFromProvides(
                aModule.createPresenter(aView, aServiceFactory)
        );
    }

    @Override
    public ListPostView get() {
        return providePresenter(
                module,
                (ListPostDisplay) viewProvider.get(),
                (ServiceFactory) serviceProvider.get()
        );
    }
}
