/*
 * Wires the post screen's dependencies in Dagger's generated style. The Builder collects the
 * modules, and build() checks them and creates PostComponentImpl. Its initialize() chains
 * providers so each object is built from earlier ones, and inject() hands the resulting
 * LikeDislikePresenter and NetworkUtils to a PostActivity. Every provider is wrapped in
 * DoubleCheck, so within one component each object is made once, on first use, and then reused.
 */
package postcomponents;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import app.likedislike.LikeDislikeListener;
import app.likedislike.LikeDislikePresenter;
import app.network.NetworkUtils;
import likedislikeinteractor.LikeDislikeInteractor;

import modules.ActivityModule;
import modules.ActivityPresenterModule;
import modules.ApiFactory;
import modules.ClientModule;
import modules.RequestBuilderFactory;
import modules.ContextFactory;
import modules.ContextModule;
import modules.NavigationModule;

import postmodules.PostModule;

import rs.belnerel.post.ui.activities.PostActivity;
import rs.belnerel.post.ui.activities.PostActivityInjector;

/**
 * Generated component of the post screen; build it through builder() with the activity and post
 * modules set.
 */
public final class DaggerPostComponent {
  private DaggerPostComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  public interface PostComponent {
    void inject(PostActivity activity);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    /**
     * No setter exists for this field, so build() always creates a default NavigationModule.
     */
    private NavigationModule navigationModule;

    private PostModule postModule;

    private Builder() {}

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder postModule(PostModule postModule) {
      this.postModule = Preconditions.checkNotNull(postModule);
      return this;
    }

    /**
     * Throws IllegalStateException if activityModule or postModule was not set; NavigationModule
     * needs no arguments, so it is filled in here.
     */
    public PostComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      if (navigationModule == null) {
        this.navigationModule = new NavigationModule();
      }
      Preconditions.checkBuilderRequirement(postModule, PostModule.class);
      return new PostComponentImpl(activityModule, navigationModule, postModule);
    }
  }

  private static final class PostComponentImpl implements PostComponent {
    private Provider gsonProvider;

    private Provider clientProvider;

    private Provider requestBuilderProvider;

    private Provider eventBusProvider;

    private Provider contextProvider;

    private Provider networkUtilsProvider;

    private Provider viewProvider;

    private Provider interactorProvider;

    private Provider presenterProvider;

    private PostComponentImpl(
        ActivityModule activityModule, NavigationModule navigationModule, PostModule postModule) {
      initialize(activityModule, navigationModule, postModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final ActivityModule activityModule,
        final NavigationModule navigationModule,
        final PostModule postModule) {
      // A factory given another provider keeps the value that provider field holds at that moment.
      // That is why contextProvider must be assigned before ActivityPresenterModule.create
      // receives it. The lambdas below read the fields only when called, which is after initialize
      // has finished.
      this.gsonProvider = DoubleCheck.provider(ApiFactory.create(navigationModule));
      this.clientProvider = DoubleCheck.provider(ClientModule.create(navigationModule));
      this.requestBuilderProvider = DoubleCheck.provider(RequestBuilderFactory.create(navigationModule));
      this.eventBusProvider = DoubleCheck.provider(ContextFactory.create(activityModule));
      this.contextProvider = DoubleCheck.provider(ContextModule.create(activityModule));
      this.networkUtilsProvider =
          DoubleCheck.provider(ActivityPresenterModule.create(activityModule, contextProvider));
      // provideView is reached through a method reference instead of a factory class; DoubleCheck
      // still caches the view.
      this.viewProvider = DoubleCheck.provider((Provider) postModule::provideView);
      // Resolving the interactor resolves all five network providers, each cached, so the
      // interactor and the activity receive the same NetworkUtils instance.
      this.interactorProvider =
          DoubleCheck.provider(
              (Provider)
                  () ->
                      postModule.provideInteractor(
                          (Gson) gsonProvider.get(),
                          (OkHttpClient) clientProvider.get(),
                          (Request.Builder) requestBuilderProvider.get(),
                          (EventBus) eventBusProvider.get(),
                          (NetworkUtils) networkUtilsProvider.get()));
      // The presenter is built lazily on its first get(), which in turn builds the view and the
      // interactor.
      this.presenterProvider =
          DoubleCheck.provider(
              (Provider)
                  () ->
                      postModule.providePresenter(
                          (LikeDislikeListener) viewProvider.get(),
                          (LikeDislikeInteractor) interactorProvider.get()));
    }

    @Override
    public void inject(PostActivity activity) {
      // The presenter is injected first, which builds the whole chain; the next call reuses the
      // cached NetworkUtils. Injecting a second activity with this component hands it the same
      // presenter, still bound to the view held by PostModule.
      PostActivityInjector.setPostPresenter(activity, (LikeDislikePresenter) presenterProvider.get());
      PostActivityInjector.setConnectivityHelper(activity, (NetworkUtils) networkUtilsProvider.get());
    }
  }
}
