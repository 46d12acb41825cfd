package app.injection;

import app.api.ApiService;
import dagger.internal.Preconditions;
import javax.inject.Provider;
/**
 * Supplies the ApiService held by the module.
 */
public final class ServiceFactory implements Provider {

    private final ApiModule module;

    public ServiceFactory(ApiModule module) {
        this.module = module;
    }
    public static ServiceFactory create(ApiModule module) {
        return new ServiceFactory(module);
    }

    public static ApiService provideService(ApiModule module) {

        // Fails fast if the module was built with a null service.
        return Preconditions.checkNotNull(module.getService());
    }

    @Override
    public ApiService get() {
        return provideService(module);
    }
}
