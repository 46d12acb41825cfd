/*
 * Supplies the add-comment screen's dependencies: the view it was built with, a new CommentPoster
 * from the network dependencies, and a CommentPresenter that joins the view and the poster.
 */
package app.di.fragment;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import app.comment.api.CommentPoster;
import app.comment.view.CommentActions;
import app.comment.view.CommentPresenter;
import app.comment.view.CommentView;
import app.network.NetworkUtils;

/**
 * Add-comment screen module: holds the screen and builds its request class and presenter.
 */
public class FragmentModule {
    private CommentView view;

    public FragmentModule(CommentView view) {
        this.view = view;
    }

    public CommentView provideView() {
        return view;
    }

    /**
     * Returns a new instance on each call; reuse comes from the component's caching provider, so
     * the poster and presenter are made once per component.
     */
    public CommentPoster providePoster(Gson gson, OkHttpClient client, Request.Builder builder, EventBus eventBus, NetworkUtils networkUtils) {
        return new CommentPoster(gson, client, builder, eventBus, networkUtils);
    }

    public CommentActions providePresenter(CommentView view, CommentPoster poster) {
        return new CommentPresenter(view, poster);
    }
}
