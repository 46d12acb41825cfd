/*
 * Wires the payment screen's dependencies by hand. Builder collects an ApiModule and an
 * ActivityModule, and InjectionComponentImpl turns them, plus a NavigationModule it makes itself,
 * into memoized providers. The chain runs from the navigation and activity providers through the
 * request handler and the service to the repository provider, whose object is stored on the
 * activity. DoubleCheck caches every object, so each component builds each one at most once.
 */
package d7;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.injection.ApiModule;
import app.injection.RepositoryFactory;
import app.injection.RequestHandlerFactory;
import app.injection.ServiceFactory;
import app.payment2.PaymentPresenter;

import modules.ActivityModule;
import modules.ActivityPresenterModule;
import modules.ApiFactory;
import modules.ClientModule;
import modules.RequestBuilderFactory;
import modules.ContextFactory;
import modules.ContextModule;
import modules.NavigationModule;

import rs.belnerel.payment.ui.activities.PaymentActivity;

/**
 * Builds the payment presenter from the payment module (app.injection) and the core modules and
 * injects it into PaymentActivity's public field.
 */
public final class DaggerInjectionComponent {
    /**
     * No instances can be made, so builder() is the only entry point.
     */
    private DaggerInjectionComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public interface InjectionComponent {
        void inject(PaymentActivity activity);
    }

    /**
     * Neither setter accepts null: Preconditions.checkNotNull throws NullPointerException at once.
     */
    public static final class Builder {
        private ApiModule apiModule;
        private NavigationModule navigationModule;
        private ActivityModule activityModule;

        private Builder() {
        }

        public Builder activityModule(ActivityModule activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        public Builder apiModule(ApiModule apiModule) {
            this.apiModule = Preconditions.checkNotNull(apiModule);
            return this;
        }

        /**
         * ApiModule is checked before the navigation module is made and ActivityModule after, so
         * when both are missing the IllegalStateException names ApiModule.
         */
        public InjectionComponent build() {
            Preconditions.checkBuilderRequirement(apiModule, ApiModule.class);
            if (navigationModule == null) {
                navigationModule = new NavigationModule();
            }
            Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
            return new InjectionComponentImpl(apiModule, navigationModule, activityModule);
        }
    }

    private static final class InjectionComponentImpl implements InjectionComponent {
        private Provider serviceProvider;
        private Provider gsonProvider;
        private Provider clientProvider;
        private Provider builderProvider;
        private Provider eventBusProvider;
        private Provider contextProvider;
        private Provider networkUtilsProvider;
        private Provider requestHandlerProvider;
        private Provider repositoryProvider;

        private InjectionComponentImpl(ApiModule apiModule, NavigationModule navigationModule, ActivityModule activityModule) {
            initialize(apiModule, navigationModule, activityModule);
        }

        /**
         * contextProvider must be set before networkUtilsProvider, and the five network providers
         * before requestHandlerProvider, because each create call receives the provider fields'
         * current values.
         */
        private void initialize(ApiModule apiModule, NavigationModule navigationModule, ActivityModule activityModule) {
            serviceProvider = DoubleCheck.provider(ServiceFactory.create(apiModule));
            gsonProvider = DoubleCheck.provider(ApiFactory.create(navigationModule));
            clientProvider = DoubleCheck.provider(ClientModule.create(navigationModule));
            builderProvider = DoubleCheck.provider(RequestBuilderFactory.create(navigationModule));
            eventBusProvider = DoubleCheck.provider(ContextFactory.create(activityModule));
            contextProvider = DoubleCheck.provider(ContextModule.create(activityModule));
            networkUtilsProvider = DoubleCheck.provider(ActivityPresenterModule.create(activityModule, contextProvider));
            requestHandlerProvider = DoubleCheck.provider(RequestHandlerFactory.create(apiModule, gsonProvider, clientProvider, builderProvider, eventBusProvider, networkUtilsProvider));
            // The repository is built from both the service and the request handler. Creating it
            // on its first get() triggers creation of everything above it.
            repositoryProvider = DoubleCheck.provider(RepositoryFactory.create(apiModule, serviceProvider, requestHandlerProvider));
        }

        @Override
        public void inject(PaymentActivity activity) {
            // The object from repositoryProvider must be a PaymentPresenter or the cast throws
            // ClassCastException. Repeated injections store the same cached instance.
            activity.presenter = (PaymentPresenter) repositoryProvider.get();
        }
    }
}
