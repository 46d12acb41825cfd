package app.welcome;

import modules.ActivityModule;
import modules.NetworkUtilsFactory;
import modules.GsonFactory;
import modules.ClientModule;
import modules.RequestBuilderFactory;
import modules.EventBusFactory;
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

/**
 * Dependency graph for the welcome screen. Obtain instances through builder().
 */
public abstract class WelcomeComponent {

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
         * Null modules are rejected when they are set, not later at build().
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
         * welcomeModule and appModule must be set or build() throws. NavigationModule has no
         * setter, so it is always created here.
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

    private static final class ComponentImpl implements WelcomeInjector {
        private final ComponentImpl self = this;

        private Provider basePresenterProvider;
        private Provider analyticsProvider;
        private Provider gsonProvider;
        private Provider presenterFactoryProvider;
        private Provider daoProvider;
        private Provider cacheProvider;
        private Provider mapperProvider;
        private Provider configProvider;
        private Provider welcomePresenterProvider;
        private Provider welcomeViewPresenterProvider;


        private ComponentImpl(WelcomeModule welcomeModule, NavigationModule uiModule, ActivityModule appModule) {
            initialize(welcomeModule, uiModule, appModule);
        }

        /**
         * Order matters here. gsonProvider is read by analyticsProvider and configProvider.
         * welcomePresenterProvider must exist before welcomeViewPresenterProvider. A provider used
         * before it is assigned would be passed on as null. DoubleCheck makes each provider create
         * its instance once and reuse it for this component.
         */
        private void initialize(WelcomeModule welcomeModule, NavigationModule uiModule, ActivityModule appModule) {
            this.basePresenterProvider = DoubleCheck.provider(EventBusFactory.create(appModule));
            this.gsonProvider = DoubleCheck.provider(ContextModule.create(appModule));
            this.analyticsProvider = DoubleCheck.provider(PreferencesFactory.create(appModule, gsonProvider));
            this.presenterFactoryProvider = DoubleCheck.provider(WelcomeModuleFactory.create(welcomeModule));

            this.daoProvider = DoubleCheck.provider(GsonFactory.create(uiModule));
            this.cacheProvider = DoubleCheck.provider(ClientModule.create(uiModule));
            this.mapperProvider = DoubleCheck.provider(RequestBuilderFactory.create(uiModule));

            this.configProvider = DoubleCheck.provider(NetworkUtilsFactory.create(appModule, gsonProvider));

            this.welcomePresenterProvider = DoubleCheck.provider(WelcomePresenterModule.create(welcomeModule,
                    daoProvider, cacheProvider, mapperProvider, basePresenterProvider,
                    configProvider));

            this.welcomeViewPresenterProvider = DoubleCheck.provider(WelcomeViewPresenterModule
                    .create(welcomeModule, presenterFactoryProvider, welcomePresenterProvider,
                            configProvider));
        }


        /**
         * The casts assume each provider yields the type its setter expects. A mismatch throws
         * ClassCastException at injection time.
         */
        private WelcomeActivity injectActivity(WelcomeActivity welcomeActivity) {
            BaseActivityFieldSetter.setEventBus(welcomeActivity, (EventBus) basePresenterProvider.get());
            BaseActivityFieldSetter.setPreferences(welcomeActivity, (PreferenceStore) analyticsProvider.get());

            WelcomeFieldSetter.setPresenter(welcomeActivity, (HomePresenter) welcomeViewPresenterProvider.get());
            WelcomeFieldSetter.setNetworkUtils(welcomeActivity, (NetworkUtils) configProvider.get());

            return welcomeActivity;
        }

        @Override
        public void inject(WelcomeActivity welcomeActivity) {
            injectActivity(welcomeActivity);
        }
    }
}
