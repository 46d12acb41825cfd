/*
 * Holds the post screen as a LikeDislikeListener and builds its dependencies. provideInteractor
 * makes a LikeDislikeInteractor from the shared Gson, client, request builder, event bus and
 * network check. providePresenter joins view and interactor in LikeDislikePresenterImpl. Each call
 * makes a new object, and caching is left to DaggerPostComponent, which calls all three methods.
 */
package postmodules;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import app.likedislike.LikeDislikeListener;
import app.likedislike.LikeDislikePresenter;
import app.likedislike.LikeDislikePresenterImpl;
import app.network.NetworkUtils;
import likedislikeinteractor.LikeDislikeInteractor;

/**
 * Post screen module: holds the screen and builds its request class and presenter.
 */
public class PostModule {
    private LikeDislikeListener view;

    public PostModule(LikeDislikeListener view) {
        this.view = view;
    }

    public LikeDislikeListener provideView() {
        return view;
    }

    public LikeDislikeInteractor provideInteractor(Gson gson, OkHttpClient client, Request.Builder builder, EventBus eventBus, NetworkUtils networkUtils) {
        return new LikeDislikeInteractor(gson, client, builder, eventBus, networkUtils);
    }

    public LikeDislikePresenter providePresenter(LikeDislikeListener view, LikeDislikeInteractor interactor) {
        return new LikeDislikePresenterImpl(view, interactor);
    }
}
