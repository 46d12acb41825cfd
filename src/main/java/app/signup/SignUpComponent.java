/*
 * Assembles the sign-up screen's object graph by hand and injects the presenter into
 * SignUpFragment. The Builder takes the sign-up module and the activity module, creates a
 * NavigationModule itself, and returns an InjectorImpl typed as a TargetInjector. InjectorImpl
 * sets up the view provider first, then the network pieces, then the repository built from those
 * pieces, and last the presenter built from the view and the repository.
 */
package app.signup;

import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

import signupdi.SignUpApiFactory;
import signupdi.SignUpModule;
import signupdi.SignUpPresenterFactory;
import signupdi.SignUpRepositoryFactory;

import signupcontract.SignUpPresenter;

import modules.ActivityModule;
import modules.ActivityPresenterModule;
import modules.ApiFactory;
import modules.ClientModule;
import modules.RequestBuilderFactory;
import modules.ContextFactory;
import modules.ContextModule;
import modules.NavigationModule;

/**
 * Hand-built dependency graph for the sign-up screen, wired the same way as the change-password
 * component.
 */
public abstract class SignUpComponent {
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private SignUpModule dataModule;
        private NavigationModule navigationModule;
        private ActivityModule activityModule;

        public TargetInjector build() {
            // Checks that the sign-up data module was set before any provider is wired to it.
            Preconditions.checkBuilderRequirement(this.dataModule, SignUpModule.class);
            // The navigation module has no required state, so a default one is created when not set.
            if (this.navigationModule == null) {
                this.navigationModule = new NavigationModule();
            }
            // Unlike the navigation module, the activity module has no default: build fails with
            // an IllegalStateException if it was never set.
            Preconditions.checkBuilderRequirement(this.activityModule, ActivityModule.class);
            // Callers receive the injector typed as TargetInjector rather than as this class.
            return new SignUpComponent.InjectorImpl(this.dataModule, this.navigationModule, this.activityModule);
        }

        public Builder signUpModule(SignUpModule paramDataModule) {
            // A null module is refused at once with a NullPointerException.
            this.dataModule = Preconditions.checkNotNull(paramDataModule);
            return this;
        }

        public Builder activityModule(ActivityModule paramActivityModule) {
            this.activityModule = Preconditions.checkNotNull(paramActivityModule);
            return this;
        }

        /**
         * Private, so instances come only from builder().
         */
        private Builder() {
        }
    }

    /**
     * Holds one cached provider per dependency, so all injected sign-up fragments share the
     * presenter and repository.
     */
    private static final class InjectorImpl implements TargetInjector {
        private Provider viewProvider;
        private Provider apiProvider;
        private Provider clientModuleProvider;
        private Provider clientModule2Provider;
        private Provider contextFactoryProvider;
        private Provider contextModuleProvider;
        private Provider activityPresenterModuleProvider;
        private Provider repositoryProvider;
        private Provider presenterProvider;

        /**
         * Kept alongside the providers but never read.
         */
        private final SignUpComponent.InjectorImpl self = this;

        private InjectorImpl(SignUpModule dataModuleParam, NavigationModule navigationModuleParam, ActivityModule activityModuleParam) {
            initialize(dataModuleParam, navigationModuleParam, activityModuleParam);
        }

        // Wires the providers in dependency order, each wrapped so it is created once.
        private void initialize(SignUpModule dataModule, NavigationModule navigationModule, ActivityModule activityModule) {
            // viewProvider is built by SignUpApiFactory from the data module and is passed to the
            // presenter factory below.
            viewProvider = DoubleCheck.provider(SignUpApiFactory.create(dataModule));
            apiProvider = DoubleCheck.provider(ApiFactory.create(navigationModule));
            clientModuleProvider = DoubleCheck.provider(ClientModule.create(navigationModule));
            clientModule2Provider = DoubleCheck.provider(RequestBuilderFactory.create(navigationModule));
            contextFactoryProvider = DoubleCheck.provider(ContextFactory.create(activityModule));
            contextModuleProvider = DoubleCheck.provider(ContextModule.create(activityModule));
            // Takes the context provider, so contextModuleProvider must be assigned above it.
            activityPresenterModuleProvider = DoubleCheck.provider(ActivityPresenterModule.create(activityModule, contextModuleProvider));
            // The repository factory receives five providers rather than their values, so nothing
            // is created until the first get.
            repositoryProvider = DoubleCheck.provider(SignUpRepositoryFactory.create(dataModule, apiProvider, clientModuleProvider, clientModule2Provider, contextFactoryProvider, activityPresenterModuleProvider));
            // Built last because it depends on both the view provider and the repository provider.
            presenterProvider = DoubleCheck.provider(SignUpPresenterFactory.create(dataModule, viewProvider, repositoryProvider));
        }

        private SignUpFragment injectMembers(SignUpFragment instance) {
            // The first get here creates the repository and presenter chain; the fragment is
            // returned so calls can be chained.
            SignUpFragmentInjector.injectPresenter(instance, (SignUpPresenter) this.presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(SignUpFragment fragment) {
            injectMembers(fragment);
        }
    }
}
