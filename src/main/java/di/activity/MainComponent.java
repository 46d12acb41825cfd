package di.activity;

import app.common.PreferenceStore;
import app.di.module.ActivityModule;
import app.di.module.ActivityPresenterModule;
import app.di.module.ApiFactory;
import app.di.module.ClientModule;
import app.di.module.ClientModule2;
import app.di.module.ContextFactory;
import app.di.module.EventBusFactory;
import app.di.module.MainModule;
import app.di.module.MainPresenterModule;
import app.di.module.MainRouterModule;
import app.di.module.NavigationModule;
import app.di.module.PreferencesFactory;
import app.di.module.RepositoryModule;
import app.events.EventBus;
import app.presenter.AddCommentPresenterImpl;
import rs.belnerel.core.ui.activities.MainActivity;
import rs.belnerel.core.ui.activities.base.BaseActivityFieldSetter;
import rs.belnerel.core.ui.activities.MainActivityPresenterBinder;

/**
 * Component for MainActivity. It wires navigation, network and repository providers down to the
 * presenter the activity receives.
 */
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
      this.activityModule = (ActivityModule) n2.b_2.b(activityModule);
      return this;
    }

    public MainActivityInjector build() {
      // mainModule and activityModule are required. navigationModule has no setter, so it is
      // always the freshly created default.
      n2.b_2.a(mainModule, MainModule.class);
      if (navigationModule == null) {
        this.navigationModule = new NavigationModule();
      }
      n2.b_2.a(activityModule, ActivityModule.class);
      return new MainComponentImpl(mainModule, navigationModule, activityModule);
    }

    public MainComponent.Builder setMainModule(MainModule mainModule) {
      this.mainModule = (MainModule) n2.b_2.b(mainModule);
      return this;
    }
  }

  private static final class MainComponentImpl implements MainActivityInjector {
    private c3.a_2 contextProvider;

    private c3.a_2 navigatorProvider;

    private c3.a_2 themeProvider;

    private c3.a_2 injectorProvider;

    private c3.a_2 fragmentProvider;

    private c3.a_2 gsonProvider;

    private c3.a_2 clientProvider;

    private c3.a_2 builderProvider;

    private c3.a_2 repositoryProvider;

    private c3.a_2 presenterProvider;

    private final MainComponentImpl mainComponentImpl = this;

    @SuppressWarnings("unchecked")
    private void initialize(final MainModule mainModuleParam, final NavigationModule navigationModule,
        final ActivityModule activityModuleParam) {
      // Dependency order: context before preferences and presenter module; gson, client, builder,
      // event bus and injector before MainRouterModule; fragmentProvider and repositoryProvider
      // before MainPresenterModule. Reordering would pass null providers.
      this.navigatorProvider = n2.a_2.a(EventBusFactory.create(activityModuleParam));
      this.contextProvider = n2.a_2.a(ContextFactory.create(activityModuleParam));
      this.themeProvider = n2.a_2.a(PreferencesFactory.create(activityModuleParam, contextProvider));
      this.fragmentProvider = n2.a_2.a(RepositoryModule.create(mainModuleParam));
      this.gsonProvider = n2.a_2.a(ApiFactory.create(navigationModule));
      this.clientProvider = n2.a_2.a(ClientModule.create(navigationModule));
      this.builderProvider = n2.a_2.a(ClientModule2.create(navigationModule));
      this.injectorProvider = n2.a_2.a(ActivityPresenterModule.create(activityModuleParam, contextProvider));
      this.repositoryProvider = n2.a_2.a(MainRouterModule.create(mainModuleParam, gsonProvider, clientProvider, builderProvider, navigatorProvider, injectorProvider));
      this.presenterProvider = n2.a_2.a(MainPresenterModule.create(mainModuleParam, fragmentProvider, repositoryProvider));
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      BaseActivityFieldSetter.setEventBus(instance, (EventBus) navigatorProvider.get());
      BaseActivityFieldSetter.setPreferences(instance, (PreferenceStore) themeProvider.get());
      // The presenter provider result is cast to AddCommentPresenterImpl; a different presenter
      // type from MainPresenterModule fails here with ClassCastException.
      MainActivityPresenterBinder.setPresenter(instance, (AddCommentPresenterImpl) presenterProvider.get());
      return instance;
    }

    private MainComponentImpl(MainModule mainModuleParam, NavigationModule navigationModule,
        ActivityModule activityModuleParam) {

      initialize(mainModuleParam, navigationModule, activityModuleParam);

    }

    @Override
    public void injectActivity(MainActivity mainActivityComponent) {
      injectMainActivity(mainActivityComponent);
    }
  }
}
