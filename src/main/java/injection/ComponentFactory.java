package injection;

import app.resetpassword.ResetPasswordFragment;
import app.resetpassword.ResetPasswordInjector;

import app.di.factory.ApiServiceFactory;
import app.di.factory.RepositoryFactory;
import app.di.factory.ServiceFactory;
import app.di.factory.ServiceModule;

import presentation.ResetPasswordView;

import modules.ActivityModule;
import modules.ActivityPresenterModule;
import modules.ApiFactory;
import modules.ClientModule;
import modules.ClientModule2;
import modules.ContextFactory;
import modules.ContextModule;
import modules.NavigationModule;

public abstract class ComponentFactory  {

  /** Returns a new builder for the component. */
  public static Builder builder() {
    return new Builder();
  }

  /** Collects the modules needed to build the component. */
  public static final class Builder {
    private ServiceModule serviceModule;
    private NavigationModule navigationModule;
    private ActivityModule activityModule;




    /**
     * Sets the required activity module.
     *
     * @param navigationModule the ActivityModule instance
     * @return this builder
     */
    public Builder setModule(ActivityModule navigationModule) {
      // Passes the module through n2.b_2.b before storing it.
      this.activityModule = n2.b_2.b(navigationModule);
      return this;
    }

    /**
     * Sets the required service module.
     *
     * @param application the ServiceModule instance
     * @return this builder
     */
    public Builder setPresenterModule(ServiceModule application) {
      // Both setters return this, so calls can be chained before build().
      this.serviceModule = n2.b_2.b(application);
      return this;
    }



    public Component build() {
      // ServiceModule and ActivityModule are both passed to n2.b_2.a before use. NavigationModule
      // is never set by a setter, so a new instance is always created.
      n2.b_2.a(serviceModule, ServiceModule.class);

      if (this.navigationModule == null) {
        this.navigationModule = new NavigationModule();
      }

      n2.b_2.a(activityModule, ActivityModule.class);
      return new ComponentImpl(serviceModule, navigationModule, activityModule);
    }

    private Builder() {}
  }

  /**
   * Providers are built once in initialize, and each factory is wrapped in n2.a_2.a.
   */
  private static final class ComponentImpl implements Component {
    private final ComponentImpl self = this;
    private c3.a_2 presenterProvider;
  private c3.a_2 presenterComponentProvider;

    private c3.a_2 repositoryProvider;

    private c3.a_2 apiProvider;

    private c3.a_2 cacheProvider;

    private c3.a_2 clientProvider;

    private c3.a_2 mapperProvider;

    private c3.a_2 viewProvider;

  private c3.a_2 moduleProvider;

  private ComponentImpl(
          ServiceModule serviceModule,
                        NavigationModule navigationModule,

                        ActivityModule activityModule) {

      initialize(serviceModule, navigationModule, activityModule);
    }

    @SuppressWarnings("unchecked")

    private void initialize(
        final ServiceModule serviceModule,
        final NavigationModule navigationModule,
        final ActivityModule activityModule) {

      // Order matters: a provider must exist before it is passed to a later factory. For example,
      // moduleProvider must be set before mapperProvider.
      this.viewProvider = n2.a_2.a(ServiceFactory.create(serviceModule));
      this.repositoryProvider = n2.a_2.a(ApiFactory.create(navigationModule));
      this.apiProvider = n2.a_2.a(ClientModule.create(navigationModule));

      this.cacheProvider = n2.a_2.a(ClientModule2.create(navigationModule));

      this.clientProvider = n2.a_2.a(ContextFactory.create(activityModule));

      this.moduleProvider = n2.a_2.a(ContextModule.create(activityModule));

      this.mapperProvider = n2.a_2.a(ActivityPresenterModule.create(activityModule, moduleProvider));


      // Depends on five providers created above, and presenterProvider in turn depends on this one
      // and on viewProvider.
      this.presenterComponentProvider = n2.a_2.a(ApiServiceFactory.create(serviceModule, repositoryProvider, apiProvider, cacheProvider, clientProvider, mapperProvider));
      this.presenterProvider = n2.a_2.a(RepositoryFactory.create(serviceModule, viewProvider, presenterComponentProvider));
    }



    @Override
    public void inject(ResetPasswordFragment fragment) {
      injectFragment(fragment);
    }

    private ResetPasswordFragment injectFragment(ResetPasswordFragment instance) {
      // The provider's value is cast to ResetPasswordView, so the bound type must match or this
      // throws ClassCastException.
      ResetPasswordInjector.injectPresenter(instance, (ResetPasswordView) presenterProvider.get());
      return instance;
    }
  }
}
