package app.injection;

import app.api.ApiRepository;
import app.api.ApiService;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.payment.network.PaymentRequestHandler;

/**
 * Builds an ApiRepository from the module, pulling service and handler from their providers on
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

    public static ApiRepository provideRepository(ApiModule module, ApiService service, PaymentRequestHandler handler) {

        // Fails at once if the module returns null, instead of handing a null repository to
        // callers.
        return Preconditions.checkNotNull(module.createRepository(service, handler));
    }

    @Override
    public ApiRepository get() {
        // Casts assume serviceProvider yields ApiService and handlerProvider yields
        // PaymentRequestHandler; a wrong provider throws ClassCastException here.
        return provideRepository(module, (ApiService) serviceProvider.get(), (PaymentRequestHandler) handlerProvider.get());
    }
}
