package app.di2;

import com.google.gson.Gson;

import app.api.Repository;
import app.api.RepositoryImpl;

import org.greenrobot.eventbus.EventBus;
import app.network.NetworkUtils;
import app.search.SearchApi;
import app.search.SearchView;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Holds the SearchView it was built with. It creates a new Repository or SearchApi from the
 * dependencies handed in on each call and caches none of them.
 */
public class ServiceModule {
    private SearchView apiService;

    public ServiceModule(SearchView boundApiService) {
        apiService = boundApiService;
    }

    SearchView getApiService() {
        return apiService;
    }

    Repository createRepository(SearchView apiService, SearchApi client) {
        return new RepositoryImpl(apiService, client);
    }

    SearchApi createApiClient(Gson gson, OkHttpClient okHttpClient, Request.Builder requestBuilder, EventBus eventBus, NetworkUtils networkState) {
        return new SearchApi(gson, okHttpClient, requestBuilder, eventBus, networkState);
    }
}
