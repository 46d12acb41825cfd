/*
 * Hand-written Dagger-style component that gives ObvoTorListFragment its presenter. The Builder
 * requires a SocketModule and an ActivityModule and supplies a default NavigationModule; build
 * passes them to the implementation, whose initialize chains DoubleCheck-memoized providers from
 * the modules up to the reader presenter. inject only sets that presenter, so the event bus,
 * context and network providers exist just to feed the fetcher.
 */
package injection2;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import modules.ActivityModule;
import modules.ActivityPresenterModule;
import modules.ApiFactory;
import modules.ClientModule;
import modules.RequestBuilderFactory;
import modules.ContextFactory;
import modules.ContextModule;
import modules.NavigationModule;

import editionlist.ObvoTorListListener;

import app.di.factories.SocketClientFactory;
import app.di.factories.SocketFactory;
import app.di.factories.SocketModule;
import app.di.factories.SocketServiceProviderFactory;

import dagger.internal.Preconditions;
import obvoTor.ObvoTorListFragment;
import obvoTor.ObvoTorListFragmentInjector;

/**
 * Builds a ReaderInjector for ObvoTorListFragment.
 */
public abstract class ReaderComponent {

    /**
     * Returns a fresh Builder; the constructor is private.
     */
    public static ReaderComponent.Builder builder() {
        return new ReaderComponent.Builder();
    }

    /**
     * One instance per build; its providers are created lazily and shared by every fragment it
     * injects.
     */
    private static final class ReaderComponentImpl implements ReaderInjector {

        private final ReaderComponentImpl component;
        /**
         * Stored untyped; the presenter value is cast in injectMembers.
         */
        private Provider readerServiceProvider;
        private Provider gsonProvider;
        private Provider clientProvider;
        private Provider requestBuilderProvider;
        private Provider eventBusProvider;
        private Provider contextProvider;
        private Provider networkUtilsProvider;
        private Provider fetcherProvider;
        private Provider readerPresenterProvider;

        /**
         * Providers are assigned inside the constructor, so inject never sees an unset field.
         */
        private ReaderComponentImpl(SocketModule readerModule, NavigationModule networkModule, ActivityModule contextModule) {
            component = this;
            initialize(readerModule, networkModule, contextModule);
        }

        /**
         * Order is dependency order: a factory given a provider field before that field is
         * assigned would receive null.
         */
        private void initialize(final SocketModule readerModule,
                final NavigationModule networkModule,
                final ActivityModule contextModule) {
            // Needed only by the reader presenter at the end.
            this.readerServiceProvider = DoubleCheck.provider(SocketServiceProviderFactory.create(readerModule));
            this.gsonProvider = DoubleCheck.provider(ApiFactory.create(networkModule));
            this.clientProvider = DoubleCheck.provider(ClientModule.create(networkModule));
            this.requestBuilderProvider = DoubleCheck.provider(RequestBuilderFactory.create(networkModule));
            // Event bus and context providers both come from the ActivityModule.
            this.eventBusProvider = DoubleCheck.provider(ContextFactory.create(contextModule));
            this.contextProvider = DoubleCheck.provider(ContextModule.create(contextModule));
            // Network utils read contextProvider, assigned just above.
            this.networkUtilsProvider = DoubleCheck.provider(ActivityPresenterModule.create(contextModule, contextProvider));
            // Takes the SocketModule plus five providers, all assigned above.
            this.fetcherProvider = DoubleCheck.provider(SocketClientFactory.create(readerModule, gsonProvider, clientProvider, requestBuilderProvider, eventBusProvider, networkUtilsProvider));
            // The presenter combines the reader service provider with the fetcher, so both must
            // exist first.
            this.readerPresenterProvider = DoubleCheck.provider(SocketFactory.create(readerModule, readerServiceProvider, fetcherProvider));
        }

        /**
         * The presenter is memoized, so fragments injected by the same component get the same
         * object.
         */
        private ObvoTorListFragment injectMembers(ObvoTorListFragment instance) {
            ObvoTorListFragmentInjector.injectPresenter(instance, (ObvoTorListListener) readerPresenterProvider.get());
            return instance;
        }

        @Override
        public void inject(ObvoTorListFragment fragment) {
            injectMembers(fragment);
        }
    }

    /**
     * No network module setter exists, so build always supplies a default.
     */
    public static final class Builder {

        private SocketModule readerModule;
        private NavigationModule networkModule;
        private ActivityModule contextModule;

        private Builder() {
        }

        /**
         * Rejects null right away and returns the builder for chaining.
         */
        public ReaderComponent.Builder setReaderModule(SocketModule readerModule) {
            this.readerModule = Preconditions.checkNotNull(readerModule);
            return this;
        }

        public ReaderComponent.Builder setContextModule(ActivityModule contextModule) {
            this.contextModule = Preconditions.checkNotNull(contextModule);
            return this;
        }

        /**
         * Fails if the reader or context module was never set.
         */
        public ReaderInjector build() {
            Preconditions.checkBuilderRequirement(readerModule, SocketModule.class);
            // Always taken, since nothing else assigns networkModule.
            if (networkModule == null) {
                networkModule = new NavigationModule();
            }
            Preconditions.checkBuilderRequirement(contextModule, ActivityModule.class);
            return new ReaderComponentImpl(readerModule, networkModule, contextModule);
        }
    }
}
