/*
 * Posts a like or dislike for one comment and reports the server's result or message to the
 * attached presenter. Both votes go through execute, which stores the request before it checks the
 * network, so refresh can resend the last vote even if the first attempt failed for lack of a
 * connection. attach must run before any vote, since every outcome is reported to the presenter.
 */
package app.comment.interactor;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rs.belnerel.core.api.models.response.likeDislikeComment.LikeDislikeDataModel;

import app.comment.CommentLikeContract;
import app.network.ApiCallback;
import app.network.NetworkUtils;

import logging.Logger;

/**
 * Likes and dislikes a comment; refresh sends the last vote again.
 */
public class CommentLikeInteractor extends ApiCallback {
    private CommentLikeContract presenter;
    /**
     * The most recent vote request, which refresh reuses as it is; an OkHttp Request can be sent
     * again through a new call.
     */
    private Request lastRequest;

    public CommentLikeInteractor(Gson gson, OkHttpClient client, Request.Builder requestBuilder, EventBus eventBus, NetworkUtils networkUtils) {
        super(gson, client, requestBuilder, eventBus, networkUtils);
    }

    public void attach(CommentLikeContract presenter) {
        this.presenter = presenter;
    }

    private void execute(Request request) {
        lastRequest = request;
        if (isNetworkAvailable()) {
            getClient().newCall(request).enqueue(this);
        } else {
            presenter.showMessage(translations.getmNoInternetConnection());
        }
    }

    public void like(int id) {
        // For example, like(42) posts an empty body to the comment/42/like path.
        execute(getRequestBuilder().url("https://portal.example/api/1.0/comment/" + id + "/like").post(emptyBody).build());
    }

    public void dislike(int id) {
        execute(getRequestBuilder().url("https://portal.example/api/1.0/comment/" + id + "/dislike").post(emptyBody).build());
    }

    public void refresh() {
        // Before any vote there is nothing to resend, so the call does nothing.
        if (lastRequest != null) {
            execute(lastRequest);
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            LikeDislikeDataModel likeDislikeDataModel = getGson().fromJson(response.body().string(), LikeDislikeDataModel.class);
            if (response.code() == 200 && likeDislikeDataModel.isDataNotNull()) {
                presenter.showLikeDislikeResult(likeDislikeDataModel.getData());
            } else {
                presenter.showMessage(likeDislikeDataModel.getMessage());
            }
        } catch (Exception e) {
            presenter.showMessage(translations.getmParseResponseErrorMsg());
            Logger.logException(e);
        }
    }
}
