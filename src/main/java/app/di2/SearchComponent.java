/*
 * Assembles the search screen's object graph and stores the search presenter in SearchActivity's
 * presenter field. The Builder requires a ServiceModule and an ActivityModule and creates a
 * NavigationModule itself. SearchComponentImpl then wires each factory into a DoubleCheck
 * provider, so each object is built once on first use and then reused. The repository is built
 * from the service module, the API service and an API client. The client in turn takes Gson, the
 * OkHttp client, the request builder, the EventBus and NetworkUtils.
 */
package app.di2;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.api.Repository;

import modules.ActivityModule;
import modules.ActivityPresenterModule;
import modules.ApiFactory;
import modules.ClientModule;
import modules.RequestBuilderFactory;
import modules.ContextFactory;
import modules.ContextModule;
import modules.NavigationModule;

import rs.belnerel.search.ui.activities.SearchActivity;

/**
 * Builds the search presenter from the service and core modules and injects it into
 * SearchActivity.
 */
public abstract class SearchComponent {

    public static Builder builder() {
        return new Builder();
    }

    public abstract void inject(SearchActivity activity);

    public static final class Builder {
        private ServiceModule serviceModule;
        private NavigationModule navigationModule;
        private ActivityModule activityModule;

        private Builder() {
        }

        public Builder activityModule(ActivityModule activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        public Builder serviceModule(ServiceModule serviceModule) {
            this.serviceModule = Preconditions.checkNotNull(serviceModule);
            return this;
        }

        public SearchComponent build() {
            // Fails with an IllegalStateException if serviceModule was not set, before anything is
            // wired.
            Preconditions.checkBuilderRequirement(serviceModule, ServiceModule.class);
            if (navigationModule == null) {
                navigationModule = new NavigationModule();
            }
            Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
            return new SearchComponentImpl(serviceModule, navigationModule, activityModule);
        }
    }

    private static final class SearchComponentImpl extends SearchComponent {
        private Provider apiServiceProvider;
        private Provider gsonProvider;
        private Provider clientProvider;
        private Provider builderProvider;
        private Provider eventBusProvider;
        private Provider contextProvider;
        private Provider networkUtilsProvider;
        private Provider apiClientProvider;
        private Provider repositoryProvider;

        private SearchComponentImpl(ServiceModule serviceModule, NavigationModule navigationModule, ActivityModule activityModule) {
            initialize(serviceModule, navigationModule, activityModule);
        }

        private void initialize(final ServiceModule serviceModule, final NavigationModule navigationModule, final ActivityModule activityModule) {
            // Providers are created before any object: each factory receives the providers it
            // needs rather than their values, so nothing is built until get is called.
            apiServiceProvider = DoubleCheck.provider(ApiServiceFactory.create(serviceModule));
            gsonProvider = DoubleCheck.provider(ApiFactory.create(navigationModule));
            clientProvider = DoubleCheck.provider(ClientModule.create(navigationModule));
            builderProvider = DoubleCheck.provider(RequestBuilderFactory.create(navigationModule));
            eventBusProvider = DoubleCheck.provider(ContextFactory.create(activityModule));
            contextProvider = DoubleCheck.provider(ContextModule.create(activityModule));
            // NetworkUtils takes the context provider, which is why contextProvider is assigned on
            // the line above.
            networkUtilsProvider = DoubleCheck.provider(ActivityPresenterModule.create(activityModule, contextProvider));
            // Provider order matters: every provider passed in must already be assigned here, or
            // the factory would receive null.
            apiClientProvider = DoubleCheck.provider(ApiClientFactory.create(serviceModule, gsonProvider, clientProvider, builderProvider, eventBusProvider, networkUtilsProvider));
            repositoryProvider = DoubleCheck.provider(RepositoryFactory.create(serviceModule, apiServiceProvider, apiClientProvider));
        }

        @Override
        public void inject(SearchActivity activity) {
            // The field is assigned directly, so it must be accessible from this package; the
            // first get builds the repository and its whole chain.
            activity.presenter = (Repository) repositoryProvider.get();
        }
    }
}
