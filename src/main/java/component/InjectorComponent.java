/*
 * Builds the dependency graph that gives the add-user-post fragment its presenter. The builder
 * collects the modules, and build checks them and creates the implementation. The implementation's
 * initialize wires a chain of cached providers from those modules. inject then pulls the presenter
 * from the end of that chain and hands it to AddUserPostInjector. Each built Injector has its own
 * providers, so instances are shared within one component but not between two.
 */
package component;

import app.addpost.media.AddUserPostFragment;
import app.addpost.media.AddUserPostInjector;
import app.adduserpost.AddUserPostPresenter;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import modules.ActivityModule;
import modules.ActivityPresenterModule;
import modules.ApiFactory;
import modules.ClientModule;
import modules.RequestBuilderFactory;
import modules.ContextFactory;
import modules.ContextModule;
import modules.NavigationModule;
import postmodule.AccessorFactory;
import postmodule.AddUserPostModule;
import postmodule.InteractorFactory;
import postmodule.PresenterFactory;

public abstract class InjectorComponent {

    /**
     * The builder's constructor is private, so this is the only way to get a builder.
     */
    public static InjectorComponentBuilder builder() {
        return new InjectorComponentBuilder();
    }

    /**
     * Every provider field holds a DoubleCheck wrapper, so each get returns one lazily created
     * instance for the life of this component.
     */
    private static final class InjectorComponentImpl implements Injector {
        private final InjectorComponentImpl self = this;
        private Provider viewProvider;
        private Provider gsonProvider;

        private Provider clientProvider;

        private Provider builderProvider;

        private Provider eventBusProvider;
        private Provider contextProvider;
        private Provider networkUtilsProvider;

        private Provider interactorProvider;

        private Provider presenterProvider;

        /**
         * Only build calls this, after the required modules have been checked.
         */
        private InjectorComponentImpl(AddUserPostModule addUserPostModule, NavigationModule navigationModule, ActivityModule activityModule) {
            this.initialize(addUserPostModule, navigationModule, activityModule);
        }

        /**
         * Order matters: contextProvider feeds networkUtilsProvider, the network providers feed
         * interactorProvider, and viewProvider and interactorProvider feed presenterProvider. Each
         * factory is wrapped once here, so every injection goes through these same providers.
         */
        private void initialize(final AddUserPostModule addUserPostModule, NavigationModule navigationModule, final ActivityModule activityModule) {
            this.viewProvider = DoubleCheck.provider(AccessorFactory.create(addUserPostModule));
            this.gsonProvider = DoubleCheck.provider(ApiFactory.create(navigationModule));
            this.clientProvider = DoubleCheck.provider(ClientModule.create(navigationModule));
            this.builderProvider = DoubleCheck.provider(RequestBuilderFactory.create(navigationModule));
            this.eventBusProvider = DoubleCheck.provider(ContextFactory.create(activityModule));
            this.contextProvider = DoubleCheck.provider(ContextModule.create(activityModule));
            this.networkUtilsProvider = DoubleCheck.provider(ActivityPresenterModule.create(activityModule, this.contextProvider));
            this.interactorProvider = DoubleCheck.provider(InteractorFactory.create(addUserPostModule, this.gsonProvider, this.clientProvider, this.builderProvider, this.eventBusProvider, this.networkUtilsProvider));
            this.presenterProvider = DoubleCheck.provider(PresenterFactory.create(addUserPostModule, this.viewProvider, this.interactorProvider));
        }

        /**
         * presenterProvider is a DoubleCheck, so repeated inject calls on one component give every
         * fragment the same presenter instance.
         */
        private AddUserPostFragment injectMembers(AddUserPostFragment addUserPostFragment) {
            // The presenter is fetched from presenterProvider on every inject call.
            AddUserPostInjector.inject(addUserPostFragment, (AddUserPostPresenter) this.presenterProvider.get());
            return addUserPostFragment;
        }

        @Override
        public void inject(AddUserPostFragment fragment) {
            this.injectMembers(fragment);
        }
    }

    public static final class InjectorComponentBuilder {
        private AddUserPostModule addUserPostModule;
        private NavigationModule navigationModule;
        private ActivityModule activityModule;

        /**
         * The add-user-post and activity modules are required. The navigation module has no setter,
         * so it is always a fresh NavigationModule.
         */
        public Injector build() {
            // Throws IllegalStateException when addUserPostModule was never set, and likewise
            // below for activityModule.
            Preconditions.checkBuilderRequirement(this.addUserPostModule, AddUserPostModule.class);
            if (this.navigationModule == null) {
                this.navigationModule = new NavigationModule();
            }
            Preconditions.checkBuilderRequirement(this.activityModule, ActivityModule.class);
            return new InjectorComponent.InjectorComponentImpl(this.addUserPostModule, this.navigationModule, this.activityModule);
        }

        /**
         * Returns the builder so calls can be chained; if it is called twice, the last module
         * given is kept.
         */
        public InjectorComponent.InjectorComponentBuilder addUserPostModule(AddUserPostModule addUserPostModule) {
            // Null arguments go through Preconditions.checkNotNull, not stored silently.
            this.addUserPostModule = Preconditions.checkNotNull(addUserPostModule);
            return this;
        }

        public InjectorComponent.InjectorComponentBuilder activityModule(ActivityModule activityModule) {
            // A null module throws NullPointerException here, at the setter, rather than later at
            // build.
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        private InjectorComponentBuilder() {
        }
    }
}
