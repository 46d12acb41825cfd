/*
 * Hand-wired dependency graph for SettingsFragment. Builder takes a NetworkModule and an
 * ActivityModule, makes its own NavigationModule, and returns SettingsComponentImpl as a
 * SettingsInjector. The implementation chains memoized providers from the network and context
 * pieces through the remote data source and the api service into the repository. The repository is
 * the only object handed to the fragment, as its presenter. Each object is created on first use
 * and then reused for every later injection by the same injector.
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

import data.Repository;

import app.di.ApiServiceFactory;
import app.di.NetworkModule;
import app.di.RemoteDataSourceFactory;
import app.di.RepositoryFactory;

import dagger.internal.Preconditions;
import settings.ui.SettingsFragment;
import settings.ui.SettingsFragmentInjector;

/**
 * Builds a SettingsInjector for SettingsFragment.
 */
public abstract class SettingsComponent {

    public static SettingsComponent.Builder builder() {
        return new SettingsComponent.Builder();
    }

    /**
     * Implements SettingsInjector, not SettingsComponent, so callers see only inject.
     */
    private static final class SettingsComponentImpl implements SettingsInjector {

        private final SettingsComponentImpl component;
        private Provider apiServiceProvider;
        private Provider gsonProvider;
        private Provider clientProvider;
        private Provider requestBuilderProvider;
        private Provider eventBusProvider;
        private Provider contextProvider;
        private Provider networkUtilsProvider;
        private Provider remoteDataSourceProvider;
        private Provider repositoryProvider;

        /**
         * The three modules are used only inside initialize, and none is kept as a field.
         */
        private SettingsComponentImpl(NetworkModule settingsModule, NavigationModule navigationModule, ActivityModule contextModule) {
            component = this;
            initialize(settingsModule, navigationModule, contextModule);
        }

        /**
         * Assignment order is required. networkUtilsProvider takes contextProvider, and
         * remoteDataSourceProvider takes the five providers above it. repositoryProvider takes
         * apiServiceProvider and remoteDataSourceProvider. Each is passed as the field's current
         * value.
         */
        private void initialize(final NetworkModule settingsModule,
                final NavigationModule navigationModule,
                final ActivityModule contextModule) {
            this.apiServiceProvider = DoubleCheck.provider(ApiServiceFactory.create(settingsModule));
            this.gsonProvider = DoubleCheck.provider(ApiFactory.create(navigationModule));
            this.clientProvider = DoubleCheck.provider(ClientModule.create(navigationModule));
            this.requestBuilderProvider = DoubleCheck.provider(RequestBuilderFactory.create(navigationModule));
            this.eventBusProvider = DoubleCheck.provider(ContextFactory.create(contextModule));
            this.contextProvider = DoubleCheck.provider(ContextModule.create(contextModule));
            this.networkUtilsProvider = DoubleCheck.provider(ActivityPresenterModule.create(contextModule, contextProvider));
            this.remoteDataSourceProvider = DoubleCheck.provider(RemoteDataSourceFactory.create(settingsModule, gsonProvider, clientProvider, requestBuilderProvider, eventBusProvider, networkUtilsProvider));
            this.repositoryProvider = DoubleCheck.provider(RepositoryFactory.create(settingsModule, apiServiceProvider, remoteDataSourceProvider));
        }

        private SettingsFragment injectMembers(SettingsFragment instance) {
            // The first get() builds the whole chain. The result must be a Repository or the cast
            // throws ClassCastException.
            SettingsFragmentInjector.injectPresenter(instance, (Repository) repositoryProvider.get());
            return instance;
        }

        @Override
        public void inject(SettingsFragment fragment) {
            injectMembers(fragment);
        }
    }

    /**
     * No setter exists for navigationModule, so it stays null until build() fills it.
     */
    public static final class Builder {

        private NetworkModule networkModule;
        private NavigationModule navigationModule;
        private ActivityModule contextModule;

        private Builder() {
        }

        /**
         * Null is rejected at once with NullPointerException rather than at build().
         */
        public SettingsComponent.Builder setNetworkModule(NetworkModule networkModule) {
            this.networkModule = (NetworkModule) Preconditions.checkNotNull(networkModule);
            return this;
        }

        public SettingsComponent.Builder setContextModule(ActivityModule contextModule) {
            this.contextModule = (ActivityModule) Preconditions.checkNotNull(contextModule);
            return this;
        }

        /**
         * Network and context modules must be set; the navigation module is always created here.
         */
        public SettingsInjector build() {
            // A missing module throws IllegalStateException. NetworkModule is checked first, so
            // when both are absent the error names it.
            Preconditions.checkBuilderRequirement(networkModule, NetworkModule.class);
            if (navigationModule == null) {
                navigationModule = new NavigationModule();
            }
            Preconditions.checkBuilderRequirement(contextModule, ActivityModule.class);
            return new SettingsComponentImpl(networkModule, navigationModule, contextModule);
        }
    }
}
