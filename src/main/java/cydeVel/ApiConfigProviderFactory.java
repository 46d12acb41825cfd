package cydeVel;

import javax.inject.Provider;
import app.listpost.ListPostDisplay;

import dagger.internal.Preconditions;
/**
 * Provider that hands out the display config the NetworkModule was built with.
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
     * Returns the module's single stored config, so every get call yields the same instance.
     */
    public static ListPostDisplay provideConfig(NetworkModule aModule) {
        return Preconditions.checkNotNullFromProvides(
                aModule.getApiConfig());
    }

    @Override
    public ListPostDisplay get() {
        return provideConfig(module);
    }
}
