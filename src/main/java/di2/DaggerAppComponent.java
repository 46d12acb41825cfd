/*
 * Wires the objects a PostListFragment needs. The Builder takes the network and activity modules
 * and adds its own NavigationModule. The component then turns each module factory into a caching
 * provider and chains them. The service provider draws on the Gson, client, request builder, event
 * bus and network-utils providers, and the presenter provider draws on the view and service
 * providers. inject takes the presenter from that chain and sets it on the fragment.
 */
package di2;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import modules.ActivityModule;
import modules.ActivityPresenterModule;
import modules.ApiFactory;
import modules.ClientModule;
import modules.RequestBuilderFactory;
import modules.ContextFactory;
import modules.ContextModule;
import modules.NavigationModule;

import postlist.PostListFragment;
import postlist.PostListFragmentMembersInjector;

import app.listpost.ListPostView;

import javax.inject.Provider;
import cydeVel.ApiConfigProviderFactory;
import cydeVel.ApiServiceProviderFactory;
import cydeVel.NetworkModule;
import cydeVel.ServiceProviderFactory;

/**
 * Generated component; build it through builder() with the view and activity modules set.
 */
public abstract class DaggerAppComponent {
  public static Builder builder() {
    return new Builder();
  }

  private static final class AppComponentImpl implements Injector {
    private final AppComponentImpl component = this;

    private Provider viewProvider;

    private Provider gsonProvider;

    private Provider clientProvider;

    private Provider builderProvider;

    private Provider eventBusProvider;

    private Provider contextProvider;

    private Provider networkUtilsProvider;

    private Provider serviceProvider;

    private Provider presenterProvider;

    private AppComponentImpl(
        NetworkModule viewModuleParam,
        NavigationModule navigationModuleParam,
        ActivityModule activityModuleParam) {

      initialize(viewModuleParam, navigationModuleParam, activityModuleParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final NetworkModule viewModuleParam,
        final NavigationModule navigationModuleParam,
        final ActivityModule activityModuleParam) {

      // DoubleCheck.provider caches the first object its factory makes, so each provider hands out
      // one shared instance for the life of this component.
      this.viewProvider =
          DoubleCheck.provider(ApiConfigProviderFactory.create(viewModuleParam));

      this.gsonProvider = DoubleCheck.provider(ApiFactory.create(navigationModuleParam));

      this.clientProvider = DoubleCheck.provider(ClientModule.create(navigationModuleParam));

      this.builderProvider =
          DoubleCheck.provider(RequestBuilderFactory.create(navigationModuleParam));

      this.eventBusProvider =
          DoubleCheck.provider(ContextFactory.create(activityModuleParam));

      this.contextProvider =
          DoubleCheck.provider(ContextModule.create(activityModuleParam));

      // Built from contextProvider, so that provider has to be created first.
      this.networkUtilsProvider =
          DoubleCheck.provider(
              ActivityPresenterModule.create(activityModuleParam, contextProvider));

      // Factories keep the provider references passed in at this point, so every provider listed
      // here must already be assigned above; moving this earlier would pass null.
      this.serviceProvider =
          DoubleCheck.provider(
              ServiceProviderFactory.create(
                  viewModuleParam,
                  gsonProvider,
                  clientProvider,
                  builderProvider,
                  eventBusProvider,
                  networkUtilsProvider));

      // Assigned last because it depends on both viewProvider and serviceProvider.
      this.presenterProvider =
          DoubleCheck.provider(
              ApiServiceProviderFactory.create(
                  viewModuleParam, viewProvider, serviceProvider));
    }

    /**
     * The first get builds the whole chain lazily; later fragments injected by this component
     * receive the same presenter object.
     */
    private PostListFragment injectPostListFragment(PostListFragment instance) {
      // The fragment's presenter comes from presenterProvider, cast to ListPostView.
      PostListFragmentMembersInjector.injectPresenter(
          instance, (ListPostView) presenterProvider.get());
      return instance;
    }

    @Override
    public void inject(PostListFragment fragment) {
      injectPostListFragment(fragment);
    }
  }

  public static final class Builder {
    private NetworkModule viewModule;

    private NavigationModule navigationModule;

    private ActivityModule activityModule;

    private Builder() {}

    public Injector build() {
      // The view and activity modules are required; build throws if either is missing.
      Preconditions.checkBuilderRequirement(viewModule, NetworkModule.class);
      // The builder has no setter for this module, so build always creates a fresh
      // NavigationModule.
      if (navigationModule == null) {
        this.navigationModule = new NavigationModule();
      }
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      return new AppComponentImpl(viewModule, navigationModule, activityModule);
    }

    public Builder setViewModule(NetworkModule viewModule) {
      // A null module is rejected here, when it is set, rather than later in build.
      this.viewModule = Preconditions.checkNotNull(viewModule);
      return this;
    }

    public Builder setActivityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }
  }
}
