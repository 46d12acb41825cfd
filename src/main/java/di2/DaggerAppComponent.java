package di2;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import modules.ActivityModule;
import modules.NetworkUtilsFactory;
import modules.GsonFactory;
import modules.ClientModule;
import modules.RequestBuilderFactory;
import modules.EventBusFactory;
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
 * Generated component; build it through builder() with the view and API modules set.
 */
public abstract class DaggerAppComponent {
  public static Builder builder() {
    return new Builder();
  }

  private static final class AppComponentImpl implements Injector {
    /**
     * Self-reference kept by the generated code.
     */
    private final AppComponentImpl component = this;

    private Provider apiConfigProvider;

    private Provider retrofitProvider;

    private Provider appDatabaseProvider;

    private Provider providePostDaoProvider;

    private Provider contextProvider;

    private Provider cachierProvider;

    private Provider preRequestInterceptorProvider;

    private Provider providerProvider;

    private Provider providesRetrofitServiceProvider;

    private AppComponentImpl(
        NetworkModule viewModuleParam,
        NavigationModule navigationModuleParam,
        ActivityModule apiModuleParam) {

      initialize(viewModuleParam, navigationModuleParam, apiModuleParam);
    }

    /**
     * Every provider is wrapped in DoubleCheck, so each binding is made once per component and
     * then reused.
     */
    @SuppressWarnings("unchecked")
    private void initialize(
        final NetworkModule viewModuleParam,
        final NavigationModule navigationModuleParam,
        final ActivityModule apiModuleParam) {

      // Order matters: each provider has to be assigned before any provider built from it.
      this.apiConfigProvider =
          DoubleCheck.provider(ApiConfigProviderFactory.create(viewModuleParam));

      this.retrofitProvider = DoubleCheck.provider(GsonFactory.create(navigationModuleParam));

      this.appDatabaseProvider = DoubleCheck.provider(ClientModule.create(navigationModuleParam));

      this.providePostDaoProvider =
          DoubleCheck.provider(RequestBuilderFactory.create(navigationModuleParam));

      this.contextProvider =
          DoubleCheck.provider(EventBusFactory.create(apiModuleParam));

      this.cachierProvider =
          DoubleCheck.provider(ContextModule.create(apiModuleParam));

      // Built from cachierProvider, so that provider has to be created first.
      this.preRequestInterceptorProvider =
          DoubleCheck.provider(
              NetworkUtilsFactory.create(apiModuleParam, cachierProvider));

      // Combines five providers made above; reordering the assignments would pass in nulls.
      this.providerProvider =
          DoubleCheck.provider(
              ServiceProviderFactory.create(
                  viewModuleParam,
                  retrofitProvider,
                  appDatabaseProvider,
                  providePostDaoProvider,
                  contextProvider,
                  preRequestInterceptorProvider));

      this.providesRetrofitServiceProvider =
          DoubleCheck.provider(
              ApiServiceProviderFactory.create(
                  viewModuleParam, apiConfigProvider, providerProvider));
    }

    private PostListFragment injectPostListFragment(PostListFragment instance) {
      // The fragment's presenter comes from providesRetrofitServiceProvider, cast to ListPostView.
      PostListFragmentMembersInjector.injectPresenter(
          instance, (ListPostView) providesRetrofitServiceProvider.get());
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

    private ActivityModule apiModule;

    private Builder() {}

    public Injector build() {
      // The view and API modules are required; build throws if either is missing.
      Preconditions.checkBuilderRequirement(viewModule, NetworkModule.class);
      // The navigation module is optional and defaults to a new instance.
      if (navigationModule == null) {
        this.navigationModule = new NavigationModule();
      }
      Preconditions.checkBuilderRequirement(apiModule, ActivityModule.class);
      return new AppComponentImpl(viewModule, navigationModule, apiModule);
    }

    public Builder setViewModule(NetworkModule viewModule) {
      // Setters reject null right away, not later in build().
      this.viewModule = Preconditions.checkNotNull(viewModule);
      return this;
    }

    public Builder setApiModule(ActivityModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }
  }
}
