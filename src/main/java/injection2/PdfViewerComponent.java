package injection2;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import modules.ActivityModule;
import modules.NetworkUtilsFactory;
import modules.GsonFactory;
import modules.ClientModule;
import modules.RequestBuilderFactory;
import modules.EventBusFactory;
import modules.ContextModule;
import modules.NavigationModule;

import app.di.factories.ApiModule;
import app.di.factories.ApiServiceFactory;
import app.di.factories.ApiServiceProviderFactory;
import app.di.factories.ClientFactory;

import dagger.internal.Preconditions;
import pdf.PdfListener;

import obvoTor.PdfViewerFragment;
import obvoTor.PdfViewerFragmentInjector;

/**
 * Builds a PdfViewerInjector that supplies the PdfViewerFragment presenter.
 */
public abstract class PdfViewerComponent {

    public static PdfViewerComponent.Builder builder() {
        return new PdfViewerComponent.Builder();
    }

    /**
     * Holds one provider per dependency; each is wrapped by DoubleCheck.provider before use.
     */
    private static final class PdfViewerComponentImpl implements PdfViewerInjector {

        private final PdfViewerComponentImpl component;
        private Provider sessionProvider;
        private Provider apiProvider;
        private Provider serviceProvider;
        private Provider clientProvider;
        private Provider cacheProvider;
        private Provider repositoryProvider;
        private Provider interceptorProvider;
        private Provider settingsPresenterProvider;
        private Provider settingsDependenciesProvider;

        private PdfViewerComponentImpl(ApiModule settingsModule, NavigationModule networkModule, ActivityModule contextModule) {
            component = this;
            initialize(settingsModule, networkModule, contextModule);
        }

        /**
         * Order matters: each provider must be created before any factory that takes it as an
         * argument.
         */
        private void initialize(ApiModule settingsModule,
                NavigationModule networkModule,
                ActivityModule contextModule) {
            sessionProvider = DoubleCheck.provider(ApiServiceProviderFactory.create(settingsModule));
            apiProvider = DoubleCheck.provider(GsonFactory.create(networkModule));
            serviceProvider = DoubleCheck.provider(ClientModule.create(networkModule));
            clientProvider = DoubleCheck.provider(RequestBuilderFactory.create(networkModule));
            cacheProvider = DoubleCheck.provider(EventBusFactory.create(contextModule));
            repositoryProvider = DoubleCheck.provider(ContextModule.create(contextModule));
            // Depends on repositoryProvider, so it must come after the line above.
            interceptorProvider = DoubleCheck.provider(NetworkUtilsFactory.create(contextModule, repositoryProvider));
            // Needs the api, service, client, cache and interceptor providers already set.
            settingsPresenterProvider = DoubleCheck.provider(ClientFactory.create(settingsModule, apiProvider, serviceProvider, clientProvider, cacheProvider, interceptorProvider));
            // Last step, since it combines the session provider with the settings presenter
            // provider.
            settingsDependenciesProvider = DoubleCheck.provider(ApiServiceFactory.create(settingsModule, sessionProvider, settingsPresenterProvider));
        }

        private PdfViewerFragment injectMembers(PdfViewerFragment instance) {
            // The value from settingsDependenciesProvider is cast to PdfListener, so its factory
            // must produce that type.
            PdfViewerFragmentInjector.injectPresenter(instance, (PdfListener) settingsDependenciesProvider.get());
            return instance;
        }

        @Override
        public void inject(PdfViewerFragment fragment) {
            injectMembers(fragment);
        }
    }

    public static final class Builder {

        private ApiModule settingsModule;
        private NavigationModule networkModule;
        private ActivityModule contextModule;

        private Builder() {
        }

        /**
         * Preconditions.checkNotNull is applied to the module before it is stored.
         */
        public PdfViewerComponent.Builder setSettingsModule(ApiModule settingsModule) {
            this.settingsModule = (ApiModule) Preconditions.checkNotNull(settingsModule);
            return this;
        }

        public PdfViewerComponent.Builder setContextModule(ActivityModule contextModule) {
            this.contextModule = (ActivityModule) Preconditions.checkNotNull(contextModule);
            return this;
        }

        /**
         * Settings and context modules must be set; the navigation module has no setter here and
         * is always created with defaults.
         */
        public PdfViewerInjector build() {
            Preconditions.checkBuilderRequirement(settingsModule, ApiModule.class);
            if (networkModule == null) {
                networkModule = new NavigationModule();
            }
            Preconditions.checkBuilderRequirement(contextModule, ActivityModule.class);
            return new PdfViewerComponentImpl(settingsModule, networkModule, contextModule);
        }
    }
}
