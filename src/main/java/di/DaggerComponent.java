/*
 * Builds the object graph that supplies HomeFragment with its HomePresenter. Builder collects the
 * network, navigation and activity modules and checks them in build(). DaggerComponentImpl then
 * wraps each module factory in a DoubleCheck provider, which creates its value on the first get()
 * and returns that same instance afterwards. Providers are wired so each receives the providers it
 * depends on, ending in presenterProvider, which combines the network module with viewProvider and
 * apiServiceProvider. inject reads that provider and hands the presenter to HomeFragmentInjector.
 */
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
import modules.ActivityPresenterModule;
import modules.ApiFactory;
import modules.ClientModule;
import modules.RequestBuilderFactory;
import modules.ContextFactory;
import modules.ContextModule;
import modules.NavigationModule;

public abstract class DaggerComponent
 {
    /**
     * The only way to get a Builder, since its constructor is private.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * The network and activity modules are required; the navigation module is created by default
     * when it is not set.
     */
    public static final class Builder {
        private NetworkModule networkModule;
        private NavigationModule navigationModule;
        private ActivityModule activityModule;

        public Builder setActivityModule(ActivityModule activityModule) {
            // checkNotNull rejects null here at the setter, so a null module fails at once rather
            // than in build().
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        /**
         * checkBuilderRequirement throws when its module is null, so build() fails before any
         * provider is made.
         */
        public ViewInjector build() {
            Preconditions.checkBuilderRequirement(networkModule, NetworkModule.class);
            if (navigationModule == null) {
                navigationModule = new NavigationModule();
            }
            Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
            return new DaggerComponentImpl(networkModule, navigationModule, activityModule);
        }

        public Builder setNetworkModule(NetworkModule networkModule) {
            this.networkModule = Preconditions.checkNotNull(networkModule);
            return this;
        }

        private Builder() {}
    }

    private static final class DaggerComponentImpl implements ViewInjector {
        private Provider viewProvider;

        private Provider eventBusProvider;

        private Provider presenterProvider;

        private Provider gsonProvider;

        private Provider clientProvider;

        private Provider builderProvider;

        private Provider apiServiceProvider;

        private Provider networkUtilsProvider;

        private Provider contextProvider;

        private final DaggerComponentImpl component = this;

        private DaggerComponentImpl(NetworkModule networkModule, NavigationModule navigationModule, ActivityModule activityModule) {
            initialize(networkModule, navigationModule, activityModule);
        }

        private void initialize(final NetworkModule networkModule, final NavigationModule navigationModule, final ActivityModule activityModule) {
            // Order matters: a provider must exist before it is passed into another, e.g.
            // contextProvider before networkUtilsProvider and all five providers given to
            // ApiServiceFactory before apiServiceProvider; passed earlier, they would still be
            // null.
            viewProvider = DoubleCheck.provider(ClientFactory.create(networkModule));

            gsonProvider = DoubleCheck.provider(ApiFactory.create(navigationModule));

            clientProvider = DoubleCheck.provider(ClientModule.create(navigationModule));

            builderProvider = DoubleCheck.provider(RequestBuilderFactory.create(navigationModule));

            eventBusProvider = DoubleCheck.provider(ContextFactory.create(activityModule));

            contextProvider = DoubleCheck.provider(ContextModule.create(activityModule));

            networkUtilsProvider = DoubleCheck.provider(ActivityPresenterModule.create(activityModule, contextProvider));

            apiServiceProvider = DoubleCheck.provider(ApiServiceFactory.create(networkModule, gsonProvider, clientProvider, builderProvider, eventBusProvider, networkUtilsProvider));

            // Built last because it takes viewProvider and apiServiceProvider, and the latter
            // depends on every other provider set above.
            presenterProvider = DoubleCheck.provider(RepositoryFactory.create(networkModule, viewProvider, apiServiceProvider));
        }

        private HomeFragment injectMembers(HomeFragment instance) {
            // The raw Provider returns Object, hence the cast; through DoubleCheck, repeated
            // injections receive the same presenter instance.
            HomeFragmentInjector.injectPresenter(instance, (HomePresenter) presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(HomeFragment fragment) {
            injectMembers(fragment);
        }
    }
}
