/*
 * Holds the comment list screen given at construction and builds the comment request class and the
 * presenter that links the two; AppComponent calls these three methods from its providers.
 */
package commentsmodule;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import app.comments.CommentListRequest;
import app.network.NetworkUtils;
import commentspresenter.CommentsPresenter;
import commentspresenter.CommentsPresenterImpl;
import commentspresenter.CommentsView;

/**
 * Comment list module: holds the screen and builds its request class and presenter.
 */
public class CommentsModule {
    private CommentsView view;

    public CommentsModule(CommentsView view) {
        this.view = view;
    }

    public CommentsView provideView() {
        return view;
    }

    /**
     * Each call makes a new CommentListRequest; AppComponent wraps this in DoubleCheck, so one
     * component builds it once.
     */
    public CommentListRequest provideRequest(Gson gson, OkHttpClient client, Request.Builder builder, EventBus eventBus, NetworkUtils networkUtils) {
        return new CommentListRequest(gson, client, builder, eventBus, networkUtils);
    }

    public CommentsPresenter providePresenter(CommentsView view, CommentListRequest request) {
        return new CommentsPresenterImpl(view, request);
    }
}
