package app.di2;

import com.google.gson.Gson;

import app.api.ApiService;
import app.api.Repository;
import app.api.RepositoryImpl;

import org.greenrobot.eventbus.EventBus;
import app.network.NetworkUtils;
import app.search.SearchApi;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Holds the ApiService it was built with. It creates a new Repository or SearchApi from the
 * dependencies handed in on each call and caches none of them.
 */
public class ServiceModule {
    private ApiService apiService;

    public ServiceModule(ApiService boundApiService) {
        apiService = boundApiService;
    }

    ApiService getApiService() {
        return apiService;
    }

    Repository createRepository(ApiService apiService, SearchApi client) {
        return new RepositoryImpl(apiService, client);
    }

    SearchApi createApiClient(Gson gson, OkHttpClient okHttpClient, Request.Builder requestBuilder, EventBus eventBus, NetworkUtils networkState) {
        return new SearchApi(gson, okHttpClient, requestBuilder, eventBus, networkState);
    }
}
