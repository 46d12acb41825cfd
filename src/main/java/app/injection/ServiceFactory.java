/*
 * Provider that hands out the PaymentNavigator stored in ApiModule and fails fast if the module
 * holds null.
 */
package app.injection;

import app.payment2.PaymentNavigator;
import dagger.internal.Preconditions;
import javax.inject.Provider;
/**
 * Supplies the PaymentNavigator (the screen) held by the module.
 */
public final class ServiceFactory implements Provider {

    private final ApiModule module;

    public ServiceFactory(ApiModule module) {
        this.module = module;
    }
    public static ServiceFactory create(ApiModule module) {
        return new ServiceFactory(module);
    }

    public static PaymentNavigator provideService(ApiModule module) {

        // No new object is created; every get() returns the same navigator the module was built
        // with.
        return Preconditions.checkNotNull(module.getService());
    }

    @Override
    public PaymentNavigator get() {
        return provideService(module);
    }
}
