package injection;

import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import app.resetpassword.ResetPasswordFragment;
import app.resetpassword.ResetPasswordInjector;

import app.di.factory.ApiServiceFactory;
import app.di.factory.RepositoryFactory;
import app.di.factory.ServiceFactory;
import app.di.factory.ServiceModule;

import resetpassword.ResetPasswordView;

import modules.ActivityModule;
import modules.ActivityPresenterModule;
import modules.ApiFactory;
import modules.ClientModule;
import modules.RequestBuilderFactory;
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
     * @param activityModule the ActivityModule instance
     * @return this builder
     */
    public Builder activityModule(ActivityModule activityModule) {
      // Passes the module through Preconditions.checkNotNull before storing it.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Sets the required service module.
     *
     * @param serviceModule the ServiceModule instance
     * @return this builder
     */
    public Builder serviceModule(ServiceModule serviceModule) {
      // Both setters return this, so calls can be chained before build().
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }



    public Component build() {
      // ServiceModule and ActivityModule are both passed to Preconditions.checkBuilderRequirement before use. NavigationModule
      // is never set by a setter, so a new instance is always created.
      Preconditions.checkBuilderRequirement(serviceModule, ServiceModule.class);

      if (this.navigationModule == null) {
        this.navigationModule = new NavigationModule();
      }

      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      return new ComponentImpl(serviceModule, navigationModule, activityModule);
    }

    private Builder() {}
  }

  /**
   * Providers are built once in initialize, and each factory is wrapped in DoubleCheck.provider.
   */
  private static final class ComponentImpl implements Component {
    private final ComponentImpl self = this;
    private Provider presenterProvider;
  private Provider requestProvider;

    private Provider gsonProvider;

    private Provider clientProvider;

    private Provider builderProvider;

    private Provider eventBusProvider;

    private Provider networkUtilsProvider;

    private Provider serviceProvider;

  private Provider contextProvider;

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
      // contextProvider must be set before networkUtilsProvider.
      this.serviceProvider = DoubleCheck.provider(ServiceFactory.create(serviceModule));
      this.gsonProvider = DoubleCheck.provider(ApiFactory.create(navigationModule));
      this.clientProvider = DoubleCheck.provider(ClientModule.create(navigationModule));

      this.builderProvider = DoubleCheck.provider(RequestBuilderFactory.create(navigationModule));

      this.eventBusProvider = DoubleCheck.provider(ContextFactory.create(activityModule));

      this.contextProvider = DoubleCheck.provider(ContextModule.create(activityModule));

      this.networkUtilsProvider = DoubleCheck.provider(ActivityPresenterModule.create(activityModule, contextProvider));


      // Depends on five providers created above, and presenterProvider in turn depends on this one
      // and on serviceProvider.
      this.requestProvider = DoubleCheck.provider(ApiServiceFactory.create(serviceModule, gsonProvider, clientProvider, builderProvider, eventBusProvider, networkUtilsProvider));
      this.presenterProvider = DoubleCheck.provider(RepositoryFactory.create(serviceModule, serviceProvider, requestProvider));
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
