package modules;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import app.network.NetworkUtils;
import app.post.interactor.MainInteractor;
import app.post.view.MainPresenter;
import app.post.view.MainPresenterImpl;
import app.post.view.MainView;

/**
 * Main screen module: holds the screen and builds its request class and presenter.
 */
public class MainModule {
    private MainView view;

    public MainModule(MainView view) {
        this.view = view;
    }

    MainView provideView() {
        return view;
    }

    MainInteractor provideRouter(Gson gson, OkHttpClient client, Request.Builder builder, EventBus eventBus, NetworkUtils networkUtils) {
        return new MainInteractor(gson, client, builder, eventBus, networkUtils);
    }

    MainPresenter providePresenter(MainView view, MainInteractor router) {
        return new MainPresenterImpl(view, router);
    }
}
