package cydeVel;

import c3.a_2;

import app.listpost.ListPostDisplay;

import n2.b_2;

/**
 * Provider that hands out the display config the NetworkModule was built with.
 */
public final class ApiConfigProviderFactory implements a_2 {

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
        return b_2.c(
                aModule.getApiConfig());
    }

    @Override
    public ListPostDisplay get() {
        return provideConfig(module);
    }
}
