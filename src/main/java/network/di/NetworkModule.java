package network.di;

import com.google.gson.Gson;

import app.api.ApiService;
import org.greenrobot.eventbus.EventBus;
import app.network.NetworkUtils;
import home.mvp.HomePresenter;
import home.mvp.HomePresenterImpl;
import home.mvp.HomeView;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Provider methods for home presenter, API service and the view passed in at construction.
 */
public class NetworkModule{

    HomePresenter provideRepository(HomeView service,ApiService apiService){
        return new HomePresenterImpl(service,apiService);
    }

    ApiService provideApiService(Gson gson, OkHttpClient client, Request.Builder builder, EventBus eventBus, NetworkUtils networkUtils) {
        return new ApiService(gson,client,builder,eventBus,networkUtils);
    }

    private HomeView client;

    /**
     * The given view is returned as-is by getService on every request.
     */
    public NetworkModule(HomeView client) {
        this.client = client;
    }

    HomeView getService() {
        return client;
    }
}
