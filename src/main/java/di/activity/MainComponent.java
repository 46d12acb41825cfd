/*
 * Builds an injector for MainActivity from a required MainModule and ActivityModule. The builder
 * has no setter for NavigationModule, so build always creates a default one. The implementation
 * wires ten DoubleCheck-wrapped providers in dependency order, building up to a router and a
 * presenter. Each provider yields one instance per component. Injection sets the event bus,
 * preferences and presenter on the activity. The presenter's creation pulls the router chain on
 * first use.
 */
package di.activity;

import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import app.common.PreferenceStore;
import modules.ActivityModule;
import modules.ActivityPresenterModule;
import modules.ApiFactory;
import modules.ClientModule;
import modules.RequestBuilderFactory;
import modules.ContextModule;
import modules.ContextFactory;
import modules.MainModule;
import modules.MainPresenterModule;
import modules.MainRouterModule;
import modules.NavigationModule;
import modules.PreferencesFactory;
import modules.RepositoryModule;
import org.greenrobot.eventbus.EventBus;
import app.post.view.AddCommentPresenterImpl;
import rs.belnerel.core.ui.activities.MainActivity;
import rs.belnerel.core.ui.activities.base.BaseActivityFieldSetter;
import rs.belnerel.core.ui.activities.MainActivityPresenterBinder;

public abstract class MainComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private MainModule mainModule;

    private NavigationModule navigationModule;

    private ActivityModule activityModule;

    private Builder() {
    }

    public MainComponent.Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public MainActivityInjector build() {
      // Checked first, so build throws if setMainModule was not called, even when activityModule
      // was set.
      Preconditions.checkBuilderRequirement(mainModule, MainModule.class);
      // navigationModule is only ever assigned here, so it is always a fresh default
      // NavigationModule.
      if (navigationModule == null) {
        this.navigationModule = new NavigationModule();
      }
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      return new MainComponentImpl(mainModule, navigationModule, activityModule);
    }

    public MainComponent.Builder setMainModule(MainModule mainModule) {
      this.mainModule = Preconditions.checkNotNull(mainModule);
      return this;
    }
  }

  private static final class MainComponentImpl implements MainActivityInjector {
    /**
     * Raw-typed providers; their results are cast where they are used in injectMainActivity.
     */
    private Provider contextProvider;

    private Provider eventBusProvider;

    private Provider preferencesProvider;

    private Provider networkUtilsProvider;

    private Provider viewProvider;

    private Provider gsonProvider;

    private Provider clientProvider;

    private Provider builderProvider;

    private Provider routerProvider;

    private Provider presenterProvider;

    private final MainComponentImpl mainComponentImpl = this;

    @SuppressWarnings("unchecked")
    private void initialize(final MainModule mainModuleParam, final NavigationModule navigationModule,
        final ActivityModule activityModuleParam) {
      // Dependency order: context before preferences and network utils; gson, client, builder,
      // event bus and network utils before MainRouterModule; viewProvider and routerProvider
      // before MainPresenterModule. Reordering would pass null providers.
      this.eventBusProvider = DoubleCheck.provider(ContextFactory.create(activityModuleParam));
      this.contextProvider = DoubleCheck.provider(ContextModule.create(activityModuleParam));
      this.preferencesProvider = DoubleCheck.provider(PreferencesFactory.create(activityModuleParam, contextProvider));
      this.viewProvider = DoubleCheck.provider(RepositoryModule.create(mainModuleParam));
      this.gsonProvider = DoubleCheck.provider(ApiFactory.create(navigationModule));
      this.clientProvider = DoubleCheck.provider(ClientModule.create(navigationModule));
      this.builderProvider = DoubleCheck.provider(RequestBuilderFactory.create(navigationModule));
      this.networkUtilsProvider = DoubleCheck.provider(ActivityPresenterModule.create(activityModuleParam, contextProvider));
      // The router depends on five providers that are all assigned above. With DoubleCheck, the
      // router is built once, the first time something calls its get.
      this.routerProvider = DoubleCheck.provider(MainRouterModule.create(mainModuleParam, gsonProvider, clientProvider, builderProvider, eventBusProvider, networkUtilsProvider));
      // The presenter combines the MainModule view and the router. Because every provider is
      // memoized, the same presenter goes to every activity injected by this component.
      this.presenterProvider = DoubleCheck.provider(MainPresenterModule.create(mainModuleParam, viewProvider, routerProvider));
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      BaseActivityFieldSetter.setEventBus(instance, (EventBus) eventBusProvider.get());
      BaseActivityFieldSetter.setPreferences(instance, (PreferenceStore) preferencesProvider.get());
      // The presenter is cast to AddCommentPresenterImpl, so MainPresenterModule must produce that
      // type or injection throws ClassCastException.
      MainActivityPresenterBinder.setPresenter(instance, (AddCommentPresenterImpl) presenterProvider.get());
      return instance;
    }

    private MainComponentImpl(MainModule mainModuleParam, NavigationModule navigationModule,
        ActivityModule activityModuleParam) {

      initialize(mainModuleParam, navigationModule, activityModuleParam);

    }

    @Override
    public void injectActivity(MainActivity activity) {
      injectMainActivity(activity);
    }
  }
}
