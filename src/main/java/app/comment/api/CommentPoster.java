/*
 * Posts a new comment as JSON and reports the result to an attached view. addComment serialises
 * the model with Gson, builds a POST from the shared request builder and passes it to
 * enqueueRequest. enqueueRequest shows loading and queues the call with this object as its
 * callback, or shows a no-connection message. onResponse then shows the returned data on HTTP 200
 * when data is present, and otherwise the body's message. setView must be called first, since each
 * of these paths uses the view.
 */
package app.comment.api;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import app.comment.view.CommentActions;

import app.network.ApiCallback;
import app.network.ApiRequest;
import app.network.NetworkUtils;

import logging.Logger;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import rs.belnerel.addComment.api.models.post.AddCommentPostModel;
import rs.belnerel.addComment.api.models.response.AddCommentDataModel;

public class CommentPoster extends ApiCallback {
    private CommentActions view;

    public CommentPoster(Gson gson, OkHttpClient client, Request.Builder requestBuilder, EventBus eventDispatcher, NetworkUtils networkUtils) {
        super(gson, client, requestBuilder, eventDispatcher, networkUtils);
    }

    private void enqueueRequest(Request request) {
        if (isNetworkAvailable()) {
            view.showLoading();
            getClient().newCall(request).enqueue(this);
        } else {
            view.showError(translations.getmNoInternetConnection());
        }
    }

    public void addComment(AddCommentPostModel model) {
        RequestBody body = RequestBody.create(ApiRequest.JSON_MEDIA_TYPE, getGson().toJson(model));
        Request request = getRequestBuilder()
            .url("https://portal.example/api/1.0/comment")
            .post(body)
            .build();
        enqueueRequest(request);
    }

    public void setView(CommentActions view) {
        this.view = view;
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            // Hidden before parsing so the loading state clears even when parsing throws.
            view.hideLoading();
            AddCommentDataModel dataModel = getGson().fromJson(response.body().string(), AddCommentDataModel.class);
            if (response.code() == 200 && dataModel.isDataNotNull()) {
                view.showStatus(dataModel.getData());
            } else {
                view.showError(dataModel.getMessage());
            }
        } catch (Exception exc) {
            // Reached for an unreadable body, e.g. an empty one, where Gson yields null and the
            // isDataNotNull() call throws.
            view.showError(translations.getmParseResponseErrorMsg());
            Logger.error(exc);
        }
    }
}
