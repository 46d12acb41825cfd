package cydeVel;

import javax.inject.Provider;
import app.listpost.ListPostDisplay;

import dagger.internal.Preconditions;
/**
 * Provider that hands out the list view the NetworkModule was built with.
 */
public final class ApiConfigProviderFactory implements Provider {

    private final NetworkModule module;

    public ApiConfigProviderFactory(NetworkModule aModule) {
        module = aModule;
    }

    public static ApiConfigProviderFactory create(NetworkModule aModule) {
        return new ApiConfigProviderFactory(aModule);
    }

    /**
     * Returns the module's single stored view, so every get call yields the same instance.
     */
    public static ListPostDisplay provideView(NetworkModule aModule) {
        return Preconditions.checkNotNullFromProvides(
                aModule.getView());
    }

    @Override
    public ListPostDisplay get() {
        return provideView(module);
    }
}
