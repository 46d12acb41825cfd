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
        private Provider viewProvider;
        private Provider gsonProvider;
        private Provider clientProvider;
        private Provider requestBuilderProvider;
        private Provider eventBusProvider;
        private Provider contextProvider;
        private Provider networkUtilsProvider;
        private Provider fetcherProvider;
        private Provider presenterProvider;

        private PdfViewerComponentImpl(ApiModule pdfModule, NavigationModule networkModule, ActivityModule contextModule) {
            component = this;
            initialize(pdfModule, networkModule, contextModule);
        }

        /**
         * Order matters: each provider must be created before any factory that takes it as an
         * argument.
         */
        private void initialize(ApiModule pdfModule,
                NavigationModule networkModule,
                ActivityModule contextModule) {
            viewProvider = DoubleCheck.provider(ApiServiceProviderFactory.create(pdfModule));
            gsonProvider = DoubleCheck.provider(ApiFactory.create(networkModule));
            clientProvider = DoubleCheck.provider(ClientModule.create(networkModule));
            requestBuilderProvider = DoubleCheck.provider(RequestBuilderFactory.create(networkModule));
            eventBusProvider = DoubleCheck.provider(ContextFactory.create(contextModule));
            contextProvider = DoubleCheck.provider(ContextModule.create(contextModule));
            // Depends on contextProvider, so it must come after the line above.
            networkUtilsProvider = DoubleCheck.provider(ActivityPresenterModule.create(contextModule, contextProvider));
            // Needs the Gson, client, request builder, event bus and network utils providers already set.
            fetcherProvider = DoubleCheck.provider(ClientFactory.create(pdfModule, gsonProvider, clientProvider, requestBuilderProvider, eventBusProvider, networkUtilsProvider));
            // Last step, since it combines the view provider with the fetcher provider.
            presenterProvider = DoubleCheck.provider(ApiServiceFactory.create(pdfModule, viewProvider, fetcherProvider));
        }

        private PdfViewerFragment injectMembers(PdfViewerFragment instance) {
            // The value from presenterProvider is cast to PdfListener, so its factory
            // must produce that type.
            PdfViewerFragmentInjector.injectPresenter(instance, (PdfListener) presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(PdfViewerFragment fragment) {
            injectMembers(fragment);
        }
    }

    public static final class Builder {

        private ApiModule pdfModule;
        private NavigationModule networkModule;
        private ActivityModule contextModule;

        private Builder() {
        }

        /**
         * Preconditions.checkNotNull is applied to the module before it is stored.
         */
        public PdfViewerComponent.Builder setPdfModule(ApiModule pdfModule) {
            this.pdfModule = Preconditions.checkNotNull(pdfModule);
            return this;
        }

        public PdfViewerComponent.Builder setContextModule(ActivityModule contextModule) {
            this.contextModule = Preconditions.checkNotNull(contextModule);
            return this;
        }

        /**
         * PDF and context modules must be set; the navigation module has no setter here and
         * is always created with defaults.
         */
        public PdfViewerInjector build() {
            Preconditions.checkBuilderRequirement(pdfModule, ApiModule.class);
            if (networkModule == null) {
                networkModule = new NavigationModule();
            }
            Preconditions.checkBuilderRequirement(contextModule, ActivityModule.class);
            return new PdfViewerComponentImpl(pdfModule, networkModule, contextModule);
        }
    }
}
