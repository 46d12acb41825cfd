/*
 * Wires the comment list screen together: the builder collects a CommentsModule and an
 * ActivityModule, the implementation turns them and a default NavigationModule into a chain of
 * memoizing providers, and inject hands the resulting presenter to CommentsFragment. The chain
 * runs from the screen and the core network pieces to a CommentListRequest and then to a
 * CommentsPresenterImpl; nothing is built until the first inject call asks for the presenter.
 */
package component;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import app.comments.CommentListRequest;
import app.comments2.CommentsFragment;
import app.comments2.CommentsInjector;
import app.network.NetworkUtils;

import commentsmodule.CommentsModule;
import commentspresenter.CommentsPresenter;
import commentspresenter.CommentsView;

import modules.ActivityModule;
import modules.ActivityPresenterModule;
import modules.ApiFactory;
import modules.ClientModule;
import modules.RequestBuilderFactory;
import modules.ContextFactory;
import modules.ContextModule;
import modules.NavigationModule;

/**
 * Builds the comment list presenter from the comments and core modules and injects it into
 * CommentsFragment; the comments module's three providers are written inline.
 */
public abstract class AppComponent {

    public static Builder builder() {
        return new Builder();
    }

    public abstract void inject(CommentsFragment fragment);

    /**
     * Both commentsModule and activityModule must be set before build; the setters already refuse
     * null.
     */
    public static final class Builder {
        private CommentsModule commentsModule;
        private NavigationModule navigationModule;
        private ActivityModule activityModule;

        private Builder() {
        }

        public Builder activityModule(ActivityModule activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        public Builder commentsModule(CommentsModule commentsModule) {
            this.commentsModule = Preconditions.checkNotNull(commentsModule);
            return this;
        }

        /**
         * The builder has no setter for NavigationModule, so build always supplies a fresh default
         * one; a missing CommentsModule or ActivityModule makes build throw IllegalStateException.
         */
        public AppComponent build() {
            Preconditions.checkBuilderRequirement(commentsModule, CommentsModule.class);
            if (navigationModule == null) {
                navigationModule = new NavigationModule();
            }
            Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
            return new AppComponentImpl(commentsModule, navigationModule, activityModule);
        }
    }

    private static final class AppComponentImpl extends AppComponent {
        private Provider viewProvider;
        private Provider gsonProvider;
        private Provider clientProvider;
        private Provider builderProvider;
        private Provider eventBusProvider;
        private Provider contextProvider;
        private Provider networkUtilsProvider;
        private Provider requestProvider;
        private Provider presenterProvider;

        private AppComponentImpl(CommentsModule commentsModule, NavigationModule navigationModule, ActivityModule activityModule) {
            initialize(commentsModule, navigationModule, activityModule);
        }

        private void initialize(final CommentsModule commentsModule, final NavigationModule navigationModule, final ActivityModule activityModule) {
            // DoubleCheck wraps each provider so its first get result is cached and returned on
            // every later get, making each object a single instance per component.
            viewProvider = DoubleCheck.provider(() -> Preconditions.checkNotNullFromProvides(commentsModule.provideView()));
            gsonProvider = DoubleCheck.provider(ApiFactory.create(navigationModule));
            clientProvider = DoubleCheck.provider(ClientModule.create(navigationModule));
            builderProvider = DoubleCheck.provider(RequestBuilderFactory.create(navigationModule));
            eventBusProvider = DoubleCheck.provider(ContextFactory.create(activityModule));
            contextProvider = DoubleCheck.provider(ContextModule.create(activityModule));
            // contextProvider is assigned on the line above because this factory receives the
            // provider object itself; in the other order it would receive null.
            networkUtilsProvider = DoubleCheck.provider(ActivityPresenterModule.create(activityModule, contextProvider));
            // The lambdas read the provider fields when get runs, not when they are created, so
            // the request is built from the same cached Gson, client, builder, event bus and
            // network utilities that the other providers here share.
            requestProvider = DoubleCheck.provider(() -> Preconditions.checkNotNullFromProvides(commentsModule.provideRequest(
                    (Gson) gsonProvider.get(), (OkHttpClient) clientProvider.get(), (Request.Builder) builderProvider.get(),
                    (EventBus) eventBusProvider.get(), (NetworkUtils) networkUtilsProvider.get())));
            presenterProvider = DoubleCheck.provider(() -> Preconditions.checkNotNullFromProvides(commentsModule.providePresenter(
                    (CommentsView) viewProvider.get(), (CommentListRequest) requestProvider.get())));
        }

        @Override
        public void inject(CommentsFragment fragment) {
            // Repeated inject calls on one component get the same presenter, whose constructor has
            // already registered it as the request's listener.
            CommentsInjector.injectPresenter(fragment, (CommentsPresenter) presenterProvider.get());
        }
    }
}
