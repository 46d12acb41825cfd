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
import modules.ClientModule2;
import modules.ContextFactory;
import modules.ContextModule;
import modules.NavigationModule;
import postmodule.ViewFactory;
import postmodule.AddUserPostModule;
import postmodule.InteractorFactory;
import postmodule.PresenterFactory;

public abstract class InjectorComponent {

    public static InjectorComponentBuilder builder() {
        return new InjectorComponentBuilder();
    }

    private static final class InjectorComponentImpl implements Injector {
        private final InjectorComponentImpl self = this;
        private Provider provider1;
        private Provider provider2;

        private Provider provider3;

        private Provider provider4;

        private Provider provider5;
        private Provider provider6;
        private Provider provider7;

        private Provider provider8;

        private Provider provider9;

        private InjectorComponentImpl(AddUserPostModule addUserPostModule, NavigationModule navigationModule, ActivityModule activityModule) {
            this.initialize(addUserPostModule, navigationModule, activityModule);
        }

        /**
         * Order matters: provider6 feeds provider7, providers 2–5 and 7 feed provider8, and
         * providers 1 and 8 feed provider9. Each factory is wrapped once here, so every injection
         * goes through these same providers.
         */
        private void initialize(final AddUserPostModule addUserPostModule, NavigationModule navigationModule, final ActivityModule activityModule) {
            this.provider1 = DoubleCheck.provider(ViewFactory.create(addUserPostModule));
            this.provider2 = DoubleCheck.provider(ApiFactory.create(navigationModule));
            this.provider3 = DoubleCheck.provider(ClientModule.create(navigationModule));
            this.provider4 = DoubleCheck.provider(ClientModule2.create(navigationModule));
            this.provider5 = DoubleCheck.provider(ContextFactory.create(activityModule));
            this.provider6 = DoubleCheck.provider(ContextModule.create(activityModule));
            this.provider7 = DoubleCheck.provider(ActivityPresenterModule.create(activityModule, this.provider6));
            this.provider8 = DoubleCheck.provider(InteractorFactory.create(addUserPostModule, this.provider2, this.provider3, this.provider4, this.provider5, this.provider7));
            this.provider9 = DoubleCheck.provider(PresenterFactory.create(addUserPostModule, this.provider1, this.provider8));
        }

        private AddUserPostFragment injectMembers(AddUserPostFragment addUserPostFragment) {
            // The presenter is fetched from provider9 on every inject call.
            AddUserPostInjector.inject(addUserPostFragment, (AddUserPostPresenter) this.provider9.get());
            return addUserPostFragment;
        }

        @Override
        public void inject(AddUserPostFragment fragment) {
            this.injectMembers(fragment);
        }
    }

    public static final class InjectorComponentBuilder {
        private AddUserPostModule firstModule;
        private NavigationModule secondModule;
        private ActivityModule thirdModule;

        /**
         * The first and third modules are required. The second has no setter, so it is always a
         * fresh NavigationModule.
         */
        public Injector build() {
            Preconditions.checkBuilderRequirement(this.firstModule, AddUserPostModule.class);
            if (this.secondModule == null) {
                this.secondModule = new NavigationModule();
            }
            Preconditions.checkBuilderRequirement(this.thirdModule, ActivityModule.class);
            return new InjectorComponent.InjectorComponentImpl(this.firstModule, this.secondModule, this.thirdModule);
        }

        public InjectorComponent.InjectorComponentBuilder addUserPostModule(AddUserPostModule addUserPostModule) {
            // Null arguments go through Preconditions.checkNotNull, not stored silently.
            this.firstModule = Preconditions.checkNotNull(addUserPostModule);
            return this;
        }

        public InjectorComponent.InjectorComponentBuilder activityModule(ActivityModule activityModule) {
            this.thirdModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        /**
         * Instances come only from InjectorComponent.builder().
         */
        private InjectorComponentBuilder() {
        }
    }
}
