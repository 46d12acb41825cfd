/*
 * Builds a small injection graph whose only job is to give a ChangePasswordFragment its
 * ChangePasswordPresenter. The Builder collects a DataModule and an ActivityModule, both required,
 * and falls back to a default NavigationModule before handing all three to InjectorImpl.
 * InjectorImpl turns each module factory into a provider once, in its constructor, and each
 * provider is wrapped in DoubleCheck so its value is created on first use and reused afterwards.
 * Later providers take earlier ones as arguments, so the wiring order matters. inject then asks
 * the presenter provider for its value and passes it to ChangePasswordFragmentInjector.
 */
package app.inject;

import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import app.changepassword.ui.ChangePasswordFragment;
import app.changepassword.ui.ChangePasswordFragmentInjector;

import changepassword.ChangePasswordPresenter;

import changepasswordmodule.ChangePasswordApiFactory;
import changepasswordmodule.ChangePasswordPresenterFactory;
import changepasswordmodule.ChangePasswordRepositoryFactory;
import changepasswordmodule.DataModule;

import modules.ActivityModule;
import modules.ActivityPresenterModule;
import modules.ApiFactory;
import modules.ClientModule;
import modules.RequestBuilderFactory;
import modules.ContextFactory;
import modules.ContextModule;
import modules.NavigationModule;

public abstract class InjectorComponent {
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private DataModule dataModule;
        private NavigationModule navigationModule;
        private ActivityModule activityModule;

        public TargetInjector build() {
            // checkBuilderRequirement throws if changePasswordFragmentModule was never called, so
            // a missing DataModule fails here rather than deep in the graph.
            Preconditions.checkBuilderRequirement(this.dataModule, DataModule.class);
            // The navigation module has no required state, so a default one is created when not set.
            if (this.navigationModule == null) {
                this.navigationModule = new NavigationModule();
            }
            // Likewise, build fails if activityModule was never supplied.
            Preconditions.checkBuilderRequirement(this.activityModule, ActivityModule.class);
            return new InjectorImpl(this.dataModule, this.navigationModule, this.activityModule);
        }

        /**
         * Despite its name, this setter stores the DataModule; checkNotNull rejects null at once
         * instead of leaving it to build.
         */
        public Builder changePasswordFragmentModule(DataModule dataModule) {
            this.dataModule = Preconditions.checkNotNull(dataModule);
            return this;
        }

        public Builder activityModule(ActivityModule activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        private Builder() {
        }
    }

    /**
     * Holds one provider per dependency, all assigned in the constructor; one instance serves any
     * number of inject calls.
     */
    private static final class InjectorImpl implements TargetInjector {
        private Provider viewProvider;
        private Provider gsonProvider;
        private Provider clientProvider;
        private Provider builderProvider;
        private Provider eventBusProvider;
        private Provider contextProvider;
        private Provider networkUtilsProvider;
        private Provider repositoryProvider;
        private Provider presenterProvider;

        private final InjectorImpl self = this;

        private InjectorImpl(DataModule dataModuleParam, NavigationModule navigationModuleParam, ActivityModule activityModuleParam) {
            initialize(dataModuleParam, navigationModuleParam, activityModuleParam);
        }

        // Wires the providers in dependency order, each wrapped so it is created once.
        private void initialize(DataModule dataModule, NavigationModule navigationModule, ActivityModule activityModule) {
            viewProvider = DoubleCheck.provider(ChangePasswordApiFactory.create(dataModule));
            gsonProvider = DoubleCheck.provider(ApiFactory.create(navigationModule));
            clientProvider = DoubleCheck.provider(ClientModule.create(navigationModule));
            builderProvider = DoubleCheck.provider(RequestBuilderFactory.create(navigationModule));
            eventBusProvider = DoubleCheck.provider(ContextFactory.create(activityModule));
            contextProvider = DoubleCheck.provider(ContextModule.create(activityModule));
            // Receives contextProvider as an argument, so contextProvider must already be assigned
            // above or this factory would get null.
            networkUtilsProvider = DoubleCheck.provider(ActivityPresenterModule.create(activityModule, contextProvider));
            // Depends on five providers created above; moving this line earlier would pass nulls
            // into the repository factory.
            repositoryProvider = DoubleCheck.provider(ChangePasswordRepositoryFactory.create(dataModule, gsonProvider, clientProvider, builderProvider, eventBusProvider, networkUtilsProvider));
            // Last step, because the presenter needs both viewProvider and repositoryProvider to
            // exist.
            presenterProvider = DoubleCheck.provider(ChangePasswordPresenterFactory.create(dataModule, viewProvider, repositoryProvider));
        }

        private ChangePasswordFragment injectMembers(ChangePasswordFragment instance) {
            // Because presenterProvider is a DoubleCheck provider, every fragment injected by this
            // same InjectorImpl receives the same presenter instance.
            ChangePasswordFragmentInjector.injectPresenter(instance, (ChangePasswordPresenter) this.presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(ChangePasswordFragment fragment) {
            injectMembers(fragment);
        }
    }
}
