/*
 * Wires the gallery screen together: the builder collects a GalleryModule and an ActivityModule,
 * the implementation turns them and a default NavigationModule into memoizing providers, and
 * inject hands the resulting GalleryPresenter to GalleryActivity. Data flows from the core network
 * providers into the module's interactor, and from the interactor and the screen into the
 * presenter; nothing is built until inject first asks for the presenter.
 */
package component;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import app.gallery.GalleryPresenter;
import app.gallery.GalleryView;
import app.gallery.interactor.GalleryInteractor;
import app.network.NetworkUtils;

import module.GalleryModule;

import modules.ActivityModule;
import modules.ActivityPresenterModule;
import modules.ApiFactory;
import modules.ClientModule;
import modules.RequestBuilderFactory;
import modules.ContextFactory;
import modules.ContextModule;
import modules.NavigationModule;

import rs.belnerel.gallery.ui.activities.GalleryActivity;
import rs.belnerel.gallery.ui.activities.GalleryActivityInjector;

/**
 * Builds the gallery screen's presenter from the gallery and core modules and injects it into
 * GalleryActivity; the gallery module's three providers are written inline.
 */
public final class DaggerGalleryComponent {
    private DaggerGalleryComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The only view of a built component that callers get; the implementing class stays private.
     */
    public interface GalleryComponent {
        void inject(GalleryActivity activity);
    }

    public static final class Builder {
        private GalleryModule galleryModule;
        private NavigationModule navigationModule;
        private ActivityModule activityModule;

        private Builder() {
        }

        public Builder activityModule(ActivityModule activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        public Builder galleryModule(GalleryModule galleryModule) {
            this.galleryModule = Preconditions.checkNotNull(galleryModule);
            return this;
        }

        /**
         * There is no NavigationModule setter, so a default one is always created here; without a
         * GalleryModule or an ActivityModule build throws IllegalStateException instead of
         * returning a half-wired component.
         */
        public GalleryComponent build() {
            Preconditions.checkBuilderRequirement(galleryModule, GalleryModule.class);
            if (navigationModule == null) {
                navigationModule = new NavigationModule();
            }
            Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
            return new GalleryComponentImpl(galleryModule, navigationModule, activityModule);
        }
    }

    private static final class GalleryComponentImpl implements GalleryComponent {
        private Provider viewProvider;
        private Provider gsonProvider;
        private Provider clientProvider;
        private Provider builderProvider;
        private Provider eventBusProvider;
        private Provider contextProvider;
        private Provider networkUtilsProvider;
        private Provider interactorProvider;
        private Provider presenterProvider;

        private GalleryComponentImpl(GalleryModule galleryModule, NavigationModule navigationModule, ActivityModule activityModule) {
            initialize(galleryModule, navigationModule, activityModule);
        }

        private void initialize(final GalleryModule galleryModule, final NavigationModule navigationModule, final ActivityModule activityModule) {
            // Every provider is wrapped in DoubleCheck, so each object is built on its first get
            // and that instance is reused by later gets within this component.
            viewProvider = DoubleCheck.provider(() -> Preconditions.checkNotNullFromProvides(galleryModule.provideView()));
            gsonProvider = DoubleCheck.provider(ApiFactory.create(navigationModule));
            clientProvider = DoubleCheck.provider(ClientModule.create(navigationModule));
            builderProvider = DoubleCheck.provider(RequestBuilderFactory.create(navigationModule));
            eventBusProvider = DoubleCheck.provider(ContextFactory.create(activityModule));
            contextProvider = DoubleCheck.provider(ContextModule.create(activityModule));
            // Needs contextProvider already assigned, since the provider object, not its value, is
            // passed in here.
            networkUtilsProvider = DoubleCheck.provider(ActivityPresenterModule.create(activityModule, contextProvider));
            // The interactor's lambda reads the five network provider fields at get time, so it is
            // built from the cached instances and only when the presenter first needs it; the
            // casts must match what those providers return.
            interactorProvider = DoubleCheck.provider(() -> Preconditions.checkNotNullFromProvides(galleryModule.provideInteractor(
                    (Gson) gsonProvider.get(), (OkHttpClient) clientProvider.get(), (Request.Builder) builderProvider.get(),
                    (EventBus) eventBusProvider.get(), (NetworkUtils) networkUtilsProvider.get())));
            presenterProvider = DoubleCheck.provider(() -> Preconditions.checkNotNullFromProvides(galleryModule.providePresenter(
                    (GalleryView) viewProvider.get(), (GalleryInteractor) interactorProvider.get())));
        }

        @Override
        public void inject(GalleryActivity activity) {
            // Every inject on one component passes the same presenter, since presenterProvider
            // caches it.
            GalleryActivityInjector.injectPresenter(activity, (GalleryPresenter) presenterProvider.get());
        }
    }
}
