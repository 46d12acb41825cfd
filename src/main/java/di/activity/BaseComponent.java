/*
 * Builds an injector from a single required ActivityModule. The implementation creates four
 * providers once, in its constructor. It then uses them to set an event bus and preferences on a
 * BaseActivity, and network utilities on a NoInternetSnackbar. Each provider is wrapped in
 * DoubleCheck, so every call to get on the same component yields the instance created first.
 * Separate built components do not share instances.
 */
package di.activity;

import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import app.common.PreferenceStore;
import modules.ActivityModule;
import modules.ActivityPresenterModule;
import modules.ContextModule;
import modules.ContextFactory;
import modules.PreferencesFactory;
import org.greenrobot.eventbus.EventBus;
import app.network.NetworkUtils;
import app.utils.ComponentInjector;
import app.utils.NoInternetSnackbar;
import rs.belnerel.core.ui.activities.base.BaseActivity;
import rs.belnerel.core.ui.activities.base.BaseActivityFieldSetter;

public abstract class BaseComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private Builder() {
    }

    public BaseComponent.Builder activityModule(ActivityModule activityModule) {
      // Null is rejected here via Preconditions.checkNotNull rather than at build time.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public ActivityInjector build() {
      // Throws if activityModule was never set, so callers must call activityModule before build.
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      return new BaseComponentImpl(activityModule);
    }
  }

  private static final class BaseComponentImpl implements ActivityInjector {
    private final BaseComponentImpl baseComponentImpl = this;

    /**
     * Providers are held as raw types, so each get result is cast to its target type at the
     * injection site. A mismatched factory surfaces there as a ClassCastException.
     */
    private Provider contextProvider;

    private Provider eventBusProvider;

    private Provider preferencesProvider;

    private Provider networkUtilsProvider;

    private BaseComponentImpl(ActivityModule activityModuleParam) {

      initialize(activityModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ActivityModule activityModuleParam) {
      // Every provider is wrapped by DoubleCheck.provider. The order of these calls matters because
      // preferencesProvider and networkUtilsProvider take contextProvider, which must already be
      // assigned.
      this.eventBusProvider = DoubleCheck.provider(ContextFactory.create(activityModuleParam));
      this.contextProvider = DoubleCheck.provider(ContextModule.create(activityModuleParam));
      this.preferencesProvider = DoubleCheck.provider(PreferencesFactory.create(activityModuleParam, contextProvider));
      this.networkUtilsProvider = DoubleCheck.provider(ActivityPresenterModule.create(activityModuleParam, contextProvider));
    }

    private BaseActivity injectBaseActivity(BaseActivity instance) {
      // Field assignment goes through BaseActivityFieldSetter rather than direct access. The event
      // bus comes from eventBusProvider, which ContextFactory creates.
      BaseActivityFieldSetter.setEventBus(instance, (EventBus) eventBusProvider.get());
      BaseActivityFieldSetter.setPreferences(instance, (PreferenceStore) preferencesProvider.get());
      return instance;
    }

    private NoInternetSnackbar injectNoInternetSnackbar(NoInternetSnackbar instance) {
      // Only the network utilities are supplied to the snackbar; the event bus and preferences
      // providers are not used here.
      ComponentInjector.inject(instance, (NetworkUtils) networkUtilsProvider.get());
      return instance;
    }

    @Override
    public void injectActivity(BaseActivity activity) {
      injectBaseActivity(activity);
    }

    @Override
    public void injectSnackbar(NoInternetSnackbar snackbar) {
      injectNoInternetSnackbar(snackbar);
    }
  }
}
