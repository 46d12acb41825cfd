package app.di.factory;

import resetpassword.ResetPasswordService;

/**
 * Provider for the ResetPasswordService given to ServiceModule's constructor.
 */
public final class ServiceFactory implements c3.a_2<ResetPasswordService> {
    private final ServiceModule module;

    public ServiceFactory(ServiceModule module) {
        this.module = module;
    }

    public static ServiceFactory create(ServiceModule module) {
        return new ServiceFactory(module);
    }

    public static ResetPasswordService provideService(ServiceModule instance) {
        // Always hands back the module's one stored instance, passed through n2.b_2.c.
        return n2.b_2.c(instance.getService());
    }

    @Override
    public ResetPasswordService get() {
        return provideService(module);
    }
}
