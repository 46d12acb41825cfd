package app.di.factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import resetpassword.ResetPasswordView;

/**
 * Provider for the ResetPasswordView given to ServiceModule's constructor.
 */
public final class ServiceFactory implements Provider<ResetPasswordView> {
    private final ServiceModule module;

    public ServiceFactory(ServiceModule module) {
        this.module = module;
    }

    public static ServiceFactory create(ServiceModule module) {
        return new ServiceFactory(module);
    }

    public static ResetPasswordView provideService(ServiceModule instance) {
        // Always hands back the module's one stored instance, passed through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(instance.getService());
    }

    @Override
    public ResetPasswordView get() {
        return provideService(module);
    }
}
