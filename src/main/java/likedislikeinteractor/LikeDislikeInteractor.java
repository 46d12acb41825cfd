/*
 * Sends the post screen's HTTP calls through OkHttp and turns the JSON replies into presenter
 * calls. Each request method records its kind in the inherited handler field. Then execute either
 * enqueues the call with this object as its callback or reports a missing connection. onResponse
 * switches on handler to pick the model to parse and the presenter method to call, so setPresenter
 * must run before any request.
 */
package likedislikeinteractor;

import com.google.gson.Gson;

import app.common.ApiEndpoint;

import org.greenrobot.eventbus.EventBus;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rs.belnerel.core.api.models.response.likeDislikeComment.LikeDislikeDataModel;
import rs.belnerel.core.api.models.response.post.PostDataModel;

import app.likedislike.LikeDislikePresenter;
import app.network.ApiCallback;
import app.network.NetworkUtils;

import logging.Logger;

/**
 * Requests of the post screen: the post model, and likes and dislikes of its comments.
 */
public class LikeDislikeInteractor extends ApiCallback {
    private LikeDislikePresenter presenter;
    /**
     * loadPost remembers this id for refresh. Before any loadPost call it is 0.
     */
    private int postId;

    public LikeDislikeInteractor(Gson gson, OkHttpClient client, Request.Builder requestBuilder, EventBus eventBus, NetworkUtils networkUtils) {
        super(gson, client, requestBuilder, eventBus, networkUtils);
    }

    public void setPresenter(LikeDislikePresenter presenter) {
        this.presenter = presenter;
    }

    private void execute(Request request) {
        if (isNetworkAvailable()) {
            // OkHttp runs onResponse on one of its own background threads, not on the caller's
            // thread.
            getClient().newCall(request).enqueue(this);
        } else {
            presenter.onError(translations.getmNoInternetConnection());
        }
    }

    public void loadPost(int id) {
        postId = id;
        // handler is read when the response arrives, not when the call was sent, so it reflects
        // the latest request started.
        handler = ApiEndpoint.GET_POST_DATA;
        presenter.showProgress();
        execute(getRequestBuilder().url("https://portal.example/api/1.0/post/" + id).get().build());
    }

    public void refresh() {
        loadPost(postId);
    }

    public void likeComment(int commentId) {
        handler = ApiEndpoint.LIKE_DISLIKE_COMMENT;
        execute(getRequestBuilder().url("https://portal.example/api/1.0/comment/" + commentId + "/like").post(emptyBody).build());
    }

    public void dislikeComment(int commentId) {
        handler = ApiEndpoint.LIKE_DISLIKE_COMMENT;
        execute(getRequestBuilder().url("https://portal.example/api/1.0/comment/" + commentId + "/dislike").post(emptyBody).build());
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            switch (handler) {
                case GET_POST_DATA: {
                    presenter.hideProgress();
                    // The body is read once and parsed before the status check, so an error
                    // reply's JSON can still supply the message shown.
                    PostDataModel postDataModel = getGson().fromJson(response.body().string(), PostDataModel.class);
                    if (response.code() == 200 && postDataModel.isDataNotNull()) {
                        presenter.showPost(postDataModel.getData());
                    } else {
                        presenter.onError(postDataModel.getMessage());
                        // Unlike the like and dislike branch, a failed post load also switches the
                        // screen to its empty state.
                        presenter.showEmpty();
                    }
                    break;
                }
                case LIKE_DISLIKE_COMMENT: {
                    LikeDislikeDataModel likeDislikeDataModel = getGson().fromJson(response.body().string(), LikeDislikeDataModel.class);
                    if (response.code() == 200 && likeDislikeDataModel.isDataNotNull()) {
                        presenter.showLikeDislike(likeDislikeDataModel.getData());
                    } else {
                        presenter.onError(likeDislikeDataModel.getMessage());
                    }
                    break;
                }
                default:
                    break;
            }
        } catch (Exception e) {
            presenter.onError(translations.getmParseResponseErrorMsg());
            Logger.logException(e);
        }
    }
}
