/*
 * Holds the HomeView and creates the presenter and ApiService objects that the factories in this
 * package request. The provider methods are package-private, so only code in this package calls
 * them.
 */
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

public class NetworkModule{

    /**
     * Builds a new HomePresenterImpl on each call. Any single-instance behaviour comes from the
     * caller.
     */
    HomePresenter providePresenter(HomeView view,ApiService apiService){
        return new HomePresenterImpl(view,apiService);
    }

    /**
     * Constructs a new ApiService per call from the five given dependencies, in the order
     * ApiServiceFactory passes them.
     */
    ApiService provideApiService(Gson gson, OkHttpClient client, Request.Builder builder, EventBus eventBus, NetworkUtils networkUtils) {
        return new ApiService(gson,client,builder,eventBus,networkUtils);
    }

    private HomeView view;

    /**
     * The given view is returned as-is by getView on every request.
     */
    public NetworkModule(HomeView view) {
        this.view = view;
    }

    HomeView getView() {
        return view;
    }
}
