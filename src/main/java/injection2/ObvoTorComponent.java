/*
 * Wires the dependencies of ObvoTorActivity by hand in the shape of a Dagger component. The
 * Builder collects a StreamModule and an ActivityModule and creates a default NavigationModule.
 * build hands all three to the implementation, whose initialize turns factory outputs into
 * DoubleCheck-memoized providers in dependency order. inject then reads the event bus, preferences
 * and presenter from those providers and writes them into the activity, so every activity injected
 * by one built component receives the same three instances.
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
import modules.PreferencesFactory;

import edition.PrintedEditionListener;

import app.di.factories.StreamClientFactory;
import app.di.factories.StreamFactory;
import app.di.factories.StreamModule;
import app.di.factories.StreamServiceProviderFactory;

import org.greenrobot.eventbus.EventBus;
import dagger.internal.Preconditions;
import rs.belnerel.core.ui.activities.base.BaseActivityFieldSetter;
import rs.belnerel.obvoTor.ui.activities.ObvoTorActivity;
import rs.belnerel.obvoTor.ui.activities.ObvoTorActivityBinder;

import app.common.PreferenceStore;

/**
 * Builds a ObvoTorInjector for ObvoTorActivity.
 */
public abstract class ObvoTorComponent {

    /**
     * Only way to get a Builder, since its constructor is private.
     */
    public static ObvoTorComponent.Builder builder() {
        return new ObvoTorComponent.Builder();
    }

    /**
     * Holds the providers for one built component; nothing is created until a provider's get is
     * first called.
     */
    private static final class ObvoTorComponentImpl implements ObvoTorInjector {

        private final ObvoTorComponentImpl component;
        /**
         * Raw Provider fields, so the values read in injectMembers are cast there to their
         * concrete types.
         */
        private Provider eventBusProvider;
        private Provider contextProvider;
        private Provider preferencesProvider;
        private Provider obvoTorServiceProvider;
        private Provider gsonProvider;
        private Provider clientProvider;
        private Provider requestBuilderProvider;
        private Provider networkUtilsProvider;
        private Provider fetcherProvider;
        private Provider presenterProvider;

        /**
         * Runs initialize immediately, so every provider field is set before inject can be called.
         */
        private ObvoTorComponentImpl(StreamModule obvoTorModule, NavigationModule networkModule, ActivityModule contextModule) {
            component = this;
            initialize(obvoTorModule, networkModule, contextModule);
        }

        /**
         * Each line may only use providers assigned above it, because factories receive the
         * provider field values at call time; moving a line above its dependency would hand a null
         * provider to the factory.
         */
        private void initialize(final StreamModule obvoTorModule,
                final NavigationModule networkModule,
                final ActivityModule contextModule) {
            // DoubleCheck wraps each factory so it is called at most once and its result is reused
            // by later get calls.
            this.eventBusProvider = DoubleCheck.provider(ContextFactory.create(contextModule));
            this.contextProvider = DoubleCheck.provider(ContextModule.create(contextModule));
            // Preferences depend on contextProvider, so that line must run first.
            this.preferencesProvider = DoubleCheck.provider(PreferencesFactory.create(contextModule, contextProvider));
            this.obvoTorServiceProvider = DoubleCheck.provider(StreamServiceProviderFactory.create(obvoTorModule));
            this.gsonProvider = DoubleCheck.provider(ApiFactory.create(networkModule));
            this.clientProvider = DoubleCheck.provider(ClientModule.create(networkModule));
            this.requestBuilderProvider = DoubleCheck.provider(RequestBuilderFactory.create(networkModule));
            this.networkUtilsProvider = DoubleCheck.provider(ActivityPresenterModule.create(contextModule, contextProvider));
            // The fetcher needs the three network providers plus the event bus and network utils providers.
            this.fetcherProvider = DoubleCheck.provider(StreamClientFactory.create(obvoTorModule, gsonProvider, clientProvider, requestBuilderProvider, eventBusProvider, networkUtilsProvider));
            // Built last because it wraps both the service provider and the fetcher provider.
            this.presenterProvider = DoubleCheck.provider(StreamFactory.create(obvoTorModule, obvoTorServiceProvider, fetcherProvider));
        }

        /**
         * The first get on each provider creates its value; later calls, even for another
         * activity, return the same object.
         */
        private ObvoTorActivity injectMembers(ObvoTorActivity instance) {
            // eventBusProvider's value is cast to EventBus, so ContextFactory must yield that type.
            BaseActivityFieldSetter.setEventBus(instance, (EventBus) eventBusProvider.get());
            BaseActivityFieldSetter.setPreferences(instance, (PreferenceStore) preferencesProvider.get());
            // Cast to PrintedEditionListener, the type the activity's binder accepts.
            ObvoTorActivityBinder.setPresenter(instance, (PrintedEditionListener) presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(ObvoTorActivity obvoTorActivity) {
            injectMembers(obvoTorActivity);
        }
    }

    /**
     * Collects the modules for build; no network module setter exists, so that module is always
     * the default.
     */
    public static final class Builder {

        private StreamModule obvoTorModule;
        private NavigationModule networkModule;
        private ActivityModule contextModule;

        private Builder() {
        }

        /**
         * Null fails at once via checkNotNull instead of later in build; returns this for
         * chaining.
         */
        public ObvoTorComponent.Builder setObvoTorModule(StreamModule obvoTorModule) {
            this.obvoTorModule = Preconditions.checkNotNull(obvoTorModule);
            return this;
        }

        public ObvoTorComponent.Builder setContextModule(ActivityModule contextModule) {
            this.contextModule = Preconditions.checkNotNull(contextModule);
            return this;
        }

        /**
         * Stream and context modules are required: checkBuilderRequirement fails if either setter
         * was not called.
         */
        public ObvoTorInjector build() {
            Preconditions.checkBuilderRequirement(obvoTorModule, StreamModule.class);
            // Always true here, since no setter assigns networkModule.
            if (networkModule == null) {
                networkModule = new NavigationModule();
            }
            Preconditions.checkBuilderRequirement(contextModule, ActivityModule.class);
            // Each build makes a new component with its own memoized instances.
            return new ObvoTorComponentImpl(obvoTorModule, networkModule, contextModule);
        }
    }
}
