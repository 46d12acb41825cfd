/*
 * Dependency graph for the welcome activity. The Builder collects the modules and build checks
 * them. build then creates ComponentImpl, which wires providers for the event bus, preferences,
 * networking pieces, the interactor and the presenter. inject fills the activity's base and
 * welcome fields from those providers. Because each provider belongs to one ComponentImpl, objects
 * are shared within one built component but not across separate build calls.
 */
package app.welcome;

import modules.ActivityModule;
import modules.ActivityPresenterModule;
import modules.ApiFactory;
import modules.ClientModule;
import modules.RequestBuilderFactory;
import modules.ContextFactory;
import modules.ContextModule;
import modules.NavigationModule;
import modules.PreferencesFactory;

import org.greenrobot.eventbus.EventBus;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import app.network.NetworkUtils;

import app.common.PreferenceStore;

import javax.inject.Provider;
import rs.belnerel.core.ui.activities.base.BaseActivityFieldSetter;
import rs.belnerel.welcome.ui.activities.WelcomeActivity;
import rs.belnerel.welcome.ui.activities.WelcomeFieldSetter;

import welcomedi.WelcomeModule;
import welcomedi.WelcomeModuleFactory;
import welcomedi.WelcomePresenterModule;
import welcomedi.WelcomeViewPresenterModule;

import app.home.mvp.HomePresenter;

public abstract class WelcomeComponent {

    /**
     * Each call returns a new Builder with no modules set.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private ActivityModule appModule;

        private WelcomeModule welcomeModule;

        private NavigationModule uiModule;

        private Builder() {
        }

        /**
         * A null module is rejected immediately rather than at build time.
         */
        public Builder setAppModule(ActivityModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public Builder setWelcomeModule(WelcomeModule welcomeModule) {
            this.welcomeModule = Preconditions.checkNotNull(welcomeModule);
            return this;
        }

        /**
         * Both welcomeModule and appModule must have been set, or build fails. uiModule has no
         * setter, so each build gets a fresh NavigationModule.
         */
        public WelcomeInjector build() {
            Preconditions.checkBuilderRequirement(welcomeModule, WelcomeModule.class);
            if (uiModule == null) {
                this.uiModule = new NavigationModule();
            }
            Preconditions.checkBuilderRequirement(appModule, ActivityModule.class);
            return new ComponentImpl(welcomeModule, uiModule, appModule);
        }
    }

    /**
     * Holds the providers for one built component; every injection through it draws from these
     * same providers.
     */
    private static final class ComponentImpl implements WelcomeInjector {
        private final ComponentImpl self = this;

        private Provider eventBusProvider;
        private Provider preferencesProvider;
        private Provider contextProvider;
        private Provider viewProvider;
        private Provider gsonProvider;
        private Provider clientProvider;
        private Provider requestBuilderProvider;
        private Provider networkUtilsProvider;
        private Provider interactorProvider;
        private Provider presenterProvider;


        /**
         * All providers are wired once here, before inject can be called.
         */
        private ComponentImpl(WelcomeModule welcomeModule, NavigationModule uiModule, ActivityModule appModule) {
            initialize(welcomeModule, uiModule, appModule);
        }

        /**
         * Order matters here. contextProvider is read by preferencesProvider and
         * networkUtilsProvider. interactorProvider must exist before presenterProvider. A provider used
         * before it is assigned would be passed on as null. DoubleCheck makes each provider create
         * its instance once and reuse it for this component.
         */
        private void initialize(WelcomeModule welcomeModule, NavigationModule uiModule, ActivityModule appModule) {
            // The event bus comes from appModule alone, so its place at the top of the order is
            // free.
            this.eventBusProvider = DoubleCheck.provider(ContextFactory.create(appModule));
            this.contextProvider = DoubleCheck.provider(ContextModule.create(appModule));
            this.preferencesProvider = DoubleCheck.provider(PreferencesFactory.create(appModule, contextProvider));
            this.viewProvider = DoubleCheck.provider(WelcomeModuleFactory.create(welcomeModule));

            // Gson, the HTTP client and the request builder depend only on uiModule.
            this.gsonProvider = DoubleCheck.provider(ApiFactory.create(uiModule));
            this.clientProvider = DoubleCheck.provider(ClientModule.create(uiModule));
            this.requestBuilderProvider = DoubleCheck.provider(RequestBuilderFactory.create(uiModule));

            this.networkUtilsProvider = DoubleCheck.provider(ActivityPresenterModule.create(appModule, contextProvider));

            // The interactor receives the providers themselves, not their values, so nothing is
            // created until the presenter's provider is first asked.
            this.interactorProvider = DoubleCheck.provider(WelcomePresenterModule.create(welcomeModule,
                    gsonProvider, clientProvider, requestBuilderProvider, eventBusProvider,
                    networkUtilsProvider));

            this.presenterProvider = DoubleCheck.provider(WelcomeViewPresenterModule
                    .create(welcomeModule, viewProvider, interactorProvider,
                            networkUtilsProvider));
        }


        /**
         * Fills the base activity fields first, then the welcome ones. Because the providers cache
         * their instances, a second activity injected by the same component receives the same
         * presenter and network utils as the first.
         */
        private WelcomeActivity injectActivity(WelcomeActivity welcomeActivity) {
            BaseActivityFieldSetter.setEventBus(welcomeActivity, (EventBus) eventBusProvider.get());
            BaseActivityFieldSetter.setPreferences(welcomeActivity, (PreferenceStore) preferencesProvider.get());

            WelcomeFieldSetter.setPresenter(welcomeActivity, (HomePresenter) presenterProvider.get());
            WelcomeFieldSetter.setNetworkUtils(welcomeActivity, (NetworkUtils) networkUtilsProvider.get());

            return welcomeActivity;
        }

        @Override
        public void inject(WelcomeActivity welcomeActivity) {
            injectActivity(welcomeActivity);
        }
    }
}
