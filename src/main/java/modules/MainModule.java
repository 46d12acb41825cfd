/*
 * Holds the PostNavigator passed in and wires it into a PostPresenter. provideRouter builds a
 * PostInteractor from the five shared network objects, and providePresenter pairs that interactor
 * with the view and returns the result typed as AddCommentPresenterImpl. MainRouterModule and
 * MainPresenterModule call these methods.
 */
package modules;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import app.network.NetworkUtils;
import app.post.interactor.PostInteractor;
import app.post.view.AddCommentPresenterImpl;
import app.post.view.PostNavigator;
import app.post.view.PostPresenter;

/**
 * Main screen module: holds the screen and builds its request class and presenter.
 */
public class MainModule {
    private PostNavigator view;

    public MainModule(PostNavigator view) {
        this.view = view;
    }

    PostNavigator provideView() {
        return view;
    }

    PostInteractor provideRouter(Gson gson, OkHttpClient client, Request.Builder builder, EventBus eventBus, NetworkUtils networkUtils) {
        return new PostInteractor(gson, client, builder, eventBus, networkUtils);
    }

    AddCommentPresenterImpl providePresenter(PostNavigator view, PostInteractor router) {
        return new PostPresenter(view, router);
    }
}
