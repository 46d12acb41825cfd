/*
 * Assembles the sign-in screen's object graph by hand. Builder collects the activity and sign-in
 * modules, and InjectorImpl turns them into a chain of memoized providers that ends in the
 * presenter. Nothing is created while the providers are wired. The first injectSignInActivity call
 * pulls the presenter, which pulls the view and the request object, and the request object in turn
 * pulls the network pieces. Every provider is wrapped in DoubleCheck, so one injector hands out
 * one instance of each object, however many times it injects.
 */
package components;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import app.network.NetworkUtils;
import app.signin.binding.SignInBinder;

import modules.ActivityModule;
import modules.ActivityPresenterModule;
import modules.ApiFactory;
import modules.ClientModule;
import modules.RequestBuilderFactory;
import modules.ContextFactory;
import modules.ContextModule;
import modules.NavigationModule;
import modules.SignInModule;

import mvp.SignInPresenter;
import mvp.SignInView;

import requests.SignInRequest;

import rs.belnerel.signIn.ui.activities.SignInActivity;

/**
 * Hand-built dependency graph for the sign-in screen, wired the same way as the other screen
 * components: the core network providers, then the screen's request class and presenter.
 */
public abstract class ComponentBuilder {

  /**
   * The only way to get a Builder, since its constructor is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  /** What the built component hands out. */
  public interface SignInInjector {
    void injectSignInActivity(SignInActivity activity);
  }

  public static final class Builder {
    private ActivityModule activityModule;
    private SignInModule signInModule;
    private NavigationModule navigationModule;

    private Builder() {
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder signInModule(SignInModule signInModule) {
      this.signInModule = Preconditions.checkNotNull(signInModule);
      return this;
    }

    /**
     * Throws IllegalStateException naming the module if either setter was skipped. The navigation
     * module has no setter, so a fresh NavigationModule is made here.
     */
    public SignInInjector build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(signInModule, SignInModule.class);
      if (navigationModule == null) {
        navigationModule = new NavigationModule();
      }
      return new InjectorImpl(signInModule, navigationModule, activityModule);
    }
  }

  private static final class InjectorImpl implements SignInInjector {
    private Provider gsonProvider;
    private Provider clientProvider;
    private Provider builderProvider;
    private Provider eventBusProvider;
    private Provider contextProvider;
    private Provider networkUtilsProvider;
    private Provider viewProvider;
    private Provider requestProvider;
    private Provider presenterProvider;

    private InjectorImpl(SignInModule signInModule, NavigationModule navigationModule, ActivityModule activityModule) {
      initialize(signInModule, navigationModule, activityModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SignInModule signInModule, NavigationModule navigationModule, ActivityModule activityModule) {
      // Provider order matters only for networkUtilsProvider, which takes contextProvider as an
      // argument and so needs it assigned first. The lambdas below read the fields only when get()
      // runs.
      gsonProvider = DoubleCheck.provider(ApiFactory.create(navigationModule));
      clientProvider = DoubleCheck.provider(ClientModule.create(navigationModule));
      builderProvider = DoubleCheck.provider(RequestBuilderFactory.create(navigationModule));
      eventBusProvider = DoubleCheck.provider(ContextFactory.create(activityModule));
      contextProvider = DoubleCheck.provider(ContextModule.create(activityModule));
      networkUtilsProvider = DoubleCheck.provider(ActivityPresenterModule.create(activityModule, contextProvider));
      viewProvider = DoubleCheck.provider((Provider<SignInView>) () -> Preconditions.checkNotNullFromProvides(signInModule.provideView()));
      // Arguments are evaluated left to right, so a first get() creates the Gson, client, request
      // builder, event bus and network helper in that order before SignInModule builds the
      // request. A null from provideRequest throws NullPointerException.
      requestProvider = DoubleCheck.provider((Provider<SignInRequest>) () -> Preconditions.checkNotNullFromProvides(signInModule.provideRequest(
          (Gson) gsonProvider.get(), (OkHttpClient) clientProvider.get(), (Request.Builder) builderProvider.get(),
          (EventBus) eventBusProvider.get(), (NetworkUtils) networkUtilsProvider.get())));
      presenterProvider = DoubleCheck.provider((Provider<SignInPresenter>) () -> Preconditions.checkNotNullFromProvides(signInModule.providePresenter(
          (SignInView) viewProvider.get(), (SignInRequest) requestProvider.get())));
    }

    @Override
    public void injectSignInActivity(SignInActivity activity) {
      // Each call binds the same cached presenter, so two activities injected by one injector
      // share it.
      SignInBinder.bind(activity, (SignInPresenter) presenterProvider.get());
    }
  }
}
