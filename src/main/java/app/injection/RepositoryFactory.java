package app.injection;

import app.payment2.PaymentNavigator;
import app.payment2.PaymentView;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.payment.network.PaymentRequestHandler;

/**
 * Builds the payment presenter (PaymentView) from the module, pulling service and handler from their providers on
 * each get().
 */
public final class RepositoryFactory implements Provider {

    private final ApiModule module;

    private final Provider serviceProvider;

    private final Provider handlerProvider;

    public RepositoryFactory(ApiModule module, Provider serviceProvider, Provider handlerProvider) {
        this.module = module;

        this.serviceProvider = serviceProvider;

        this.handlerProvider = handlerProvider;
    }

    public static RepositoryFactory create(ApiModule module, Provider serviceProvider, Provider handlerProvider) {
        return new RepositoryFactory(module, serviceProvider, handlerProvider);
    }

    public static PaymentView provideRepository(ApiModule module, PaymentNavigator service, PaymentRequestHandler handler) {

        // Fails at once if the module returns null, instead of handing a null repository to
        // callers.
        return Preconditions.checkNotNull(module.createRepository(service, handler));
    }

    @Override
    public PaymentView get() {
        // Casts assume serviceProvider yields PaymentNavigator and handlerProvider yields
        // PaymentRequestHandler; a wrong provider throws ClassCastException here.
        return provideRepository(module, (PaymentNavigator) serviceProvider.get(), (PaymentRequestHandler) handlerProvider.get());
    }
}
