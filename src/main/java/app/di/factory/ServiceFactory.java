/*
 * Exposes the ResetPasswordService stored in a ServiceModule as a Provider, so injection receives
 * the very object the module was constructed with.
 */
package app.di.factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import resetpassword.ResetPasswordService;

public final class ServiceFactory implements Provider<ResetPasswordService> {
    private final ServiceModule module;

    public ServiceFactory(ServiceModule module) {
        this.module = module;
    }

    public static ServiceFactory create(ServiceModule module) {
        return new ServiceFactory(module);
    }

    public static ResetPasswordService provideService(ServiceModule instance) {
        // Always hands back the module's one stored instance, passed through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(instance.getService());
    }

    @Override
    public ResetPasswordService get() {
        // No caching is needed here, because the module itself holds the single instance.
        return provideService(module);
    }
}
