/*
 * Assembles the object graph for the add-comment screen and injects the resulting presenter into
 * AddCommentFragment. The Builder collects the fragment and activity modules, checks them, and
 * hands them to DiComponentImpl. DiComponentImpl wraps each dependency in a DoubleCheck provider,
 * so each is created once per component and then reused. The presenter depends on the view and on
 * a CommentPoster, and the poster depends on the shared Gson, OkHttp client, request builder,
 * EventBus and NetworkUtils providers.
 */
package app.di.component;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import app.comment.api.CommentPoster;
import addcomment.ui.AddCommentFragment;
import addcomment.ui.AddCommentFragmentInjector;
import app.network.NetworkUtils;

import app.di.fragment.FragmentModule;
import app.comment.view.CommentActions;
import app.comment.view.CommentView;

import modules.ActivityModule;
import modules.ActivityPresenterModule;
import modules.ApiFactory;
import modules.ClientModule;
import modules.RequestBuilderFactory;
import modules.ContextFactory;
import modules.ContextModule;
import modules.NavigationModule;

/**
 * Builds the add-comment presenter from the fragment and core modules and injects it into
 * AddCommentFragment; the fragment module's three providers are written inline.
 */
public abstract class DiComponent {

    public static Builder builder() {
        return new Builder();
    }

    public abstract void inject(AddCommentFragment fragment);

    public static final class Builder {
        private FragmentModule fragmentModule;
        private NavigationModule navigationModule;
        private ActivityModule activityModule;

        private Builder() {
        }

        public Builder activityModule(ActivityModule activityModule) {
            // A null module is refused here with a NullPointerException rather than later, during
            // wiring.
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        public Builder fragmentModule(FragmentModule fragmentModule) {
            this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
            return this;
        }

        public DiComponent build() {
            // A required module that was never set makes build fail with an IllegalStateException
            // naming the module class.
            Preconditions.checkBuilderRequirement(fragmentModule, FragmentModule.class);
            // The builder has no setter for this module, so build supplies a default one.
            if (navigationModule == null) {
                navigationModule = new NavigationModule();
            }
            Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
            return new DiComponentImpl(fragmentModule, navigationModule, activityModule);
        }
    }

    private static final class DiComponentImpl extends DiComponent {
        private Provider viewProvider;
        private Provider gsonProvider;
        private Provider clientProvider;
        private Provider builderProvider;
        private Provider eventBusProvider;
        private Provider contextProvider;
        private Provider networkUtilsProvider;
        private Provider posterProvider;
        private Provider presenterProvider;

        private DiComponentImpl(FragmentModule fragmentModule, NavigationModule navigationModule, ActivityModule activityModule) {
            initialize(fragmentModule, navigationModule, activityModule);
        }

        private void initialize(final FragmentModule fragmentModule, final NavigationModule navigationModule, final ActivityModule activityModule) {
            // Each lambda is a Provider whose result is checked for null, because a module method
            // must not return null; DoubleCheck then caches the first result.
            viewProvider = DoubleCheck.provider(() -> Preconditions.checkNotNullFromProvides(fragmentModule.provideView()));
            gsonProvider = DoubleCheck.provider(ApiFactory.create(navigationModule));
            clientProvider = DoubleCheck.provider(ClientModule.create(navigationModule));
            builderProvider = DoubleCheck.provider(RequestBuilderFactory.create(navigationModule));
            eventBusProvider = DoubleCheck.provider(ContextFactory.create(activityModule));
            contextProvider = DoubleCheck.provider(ContextModule.create(activityModule));
            // NetworkUtils is built from the activity module plus the context provider, so it
            // shares the cached context.
            networkUtilsProvider = DoubleCheck.provider(ActivityPresenterModule.create(activityModule, contextProvider));
            // The poster is built on the first get, pulling each of its five dependencies from the
            // cached providers above; the casts are needed because the fields are raw Providers.
            posterProvider = DoubleCheck.provider(() -> Preconditions.checkNotNullFromProvides(fragmentModule.providePoster(
                    (Gson) gsonProvider.get(), (OkHttpClient) clientProvider.get(), (Request.Builder) builderProvider.get(),
                    (EventBus) eventBusProvider.get(), (NetworkUtils) networkUtilsProvider.get())));
            presenterProvider = DoubleCheck.provider(() -> Preconditions.checkNotNullFromProvides(fragmentModule.providePresenter(
                    (CommentView) viewProvider.get(), (CommentPoster) posterProvider.get())));
        }

        @Override
        public void inject(AddCommentFragment fragment) {
            // Asking for the presenter here builds the whole chain on the first injection; later
            // injections from this component get the same presenter.
            AddCommentFragmentInjector.injectPresenter(fragment, (CommentActions) presenterProvider.get());
        }
    }
}
