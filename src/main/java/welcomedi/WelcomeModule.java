/*
 * Holds the welcome screen's HomeView and builds its parts. provideInteractor makes a new
 * HomeInteractor from the network objects on each call, and providePresenter joins the view, that
 * interactor and NetworkUtils into a HomePresenterImpl.
 */
package welcomedi;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import app.home.interactor.HomeInteractor;
import app.home.mvp.HomePresenter;
import app.home.mvp.HomePresenterImpl;
import app.home.mvp.HomeView;
import app.network.NetworkUtils;

/**
 * Welcome screen module: holds the screen and builds its request class and presenter.
 */
public class WelcomeModule {
    private HomeView view;

    public WelcomeModule(HomeView view) {
        this.view = view;
    }

    HomeView provideView() {
        return view;
    }

    HomeInteractor provideInteractor(Gson gson, OkHttpClient client, Request.Builder builder, EventBus eventBus, NetworkUtils networkUtils) {
        return new HomeInteractor(gson, client, builder, eventBus, networkUtils);
    }

    /**
     * The presenter receives NetworkUtils directly, besides the copy of it the interactor was
     * built with.
     */
    HomePresenter providePresenter(HomeView view, HomeInteractor interactor, NetworkUtils networkUtils) {
        return new HomePresenterImpl(view, interactor, networkUtils);
    }
}
