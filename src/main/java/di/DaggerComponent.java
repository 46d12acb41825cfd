package di;

import app.home.HomeFragment;
import app.home.HomeFragmentInjector;

import javax.inject.Provider;
import home.mvp.HomePresenter;

import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import network.di.ApiServiceFactory;
import network.di.ClientFactory;
import network.di.NetworkModule;
import network.di.RepositoryFactory;

import modules.ActivityModule;
import modules.NetworkUtilsFactory;
import modules.GsonFactory;
import modules.ClientModule;
import modules.RequestBuilderFactory;
import modules.EventBusFactory;
import modules.ContextModule;
import modules.NavigationModule;

/**
 * Builds a ViewInjector from the modules; all providers are scoped, so each is created once per
 * component.
 */
public abstract class DaggerComponent
 {
    public static Builder builder() {
        return new Builder();
    }

    /**
     * The presenter and api modules are required; the navigation module is created by default when
     * it is not set.
     */
    public static final class Builder {
        private NetworkModule presenterModule;
        private NavigationModule networkModule;
        private ActivityModule apiModule;

        public Builder setApiModule(ActivityModule apiModule) {
            this.apiModule = Preconditions.checkNotNull(apiModule);
            return this;
        }

        public ViewInjector build() {
            // A missing required module makes build fail instead of producing a half-initialised
            // graph.
            Preconditions.checkBuilderRequirement(presenterModule, NetworkModule.class);
            if (networkModule == null) {
                networkModule = new NavigationModule();
            }
            Preconditions.checkBuilderRequirement(apiModule, ActivityModule.class);
            return new DaggerComponentImpl(presenterModule, networkModule, apiModule);
        }

        public Builder setPresenterModule(NetworkModule networkModule) {
            this.presenterModule = Preconditions.checkNotNull(networkModule);
            return this;
        }

        private Builder() {}
    }

    private static final class DaggerComponentImpl implements ViewInjector {
        private Provider clientProvider;

        private Provider contextProvider;

        private Provider presenterProvider;

        private Provider apiProvider;

        private Provider clientModuleProvider;

        private Provider clientModule2Provider;

        private Provider apiServiceProvider;

        private Provider activityPresenterModuleProvider;

        private Provider contextModuleProvider;

        private final DaggerComponentImpl component = this;

        private DaggerComponentImpl(NetworkModule networkModule, NavigationModule networkModule2, ActivityModule apiModule) {
            initialize(networkModule, networkModule2, apiModule);
        }

        /**
         * The order matters: each provider must exist before a later factory takes it as a
         * dependency.
         */
        private void initialize(final NetworkModule networkModule, final NavigationModule networkModule2, final ActivityModule apiModule) {
            clientProvider = DoubleCheck.provider(ClientFactory.create(networkModule));

            apiProvider = DoubleCheck.provider(GsonFactory.create(networkModule2));

            clientModuleProvider = DoubleCheck.provider(ClientModule.create(networkModule2));

            clientModule2Provider = DoubleCheck.provider(RequestBuilderFactory.create(networkModule2));

            contextProvider = DoubleCheck.provider(EventBusFactory.create(apiModule));

            contextModuleProvider = DoubleCheck.provider(ContextModule.create(apiModule));

            activityPresenterModuleProvider = DoubleCheck.provider(NetworkUtilsFactory.create(apiModule, contextModuleProvider));

            apiServiceProvider = DoubleCheck.provider(ApiServiceFactory.create(networkModule, apiProvider, clientModuleProvider, clientModule2Provider, contextProvider, activityPresenterModuleProvider));

            // This provider feeds the HomePresenter that is injected into HomeFragment.
            presenterProvider = DoubleCheck.provider(RepositoryFactory.create(networkModule, clientProvider, apiServiceProvider));
        }

        private HomeFragment injectMembers(HomeFragment instance) {
            HomeFragmentInjector.injectPresenter(instance, (HomePresenter) presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(HomeFragment arg0) {
            injectMembers(arg0);
        }
    }
}
