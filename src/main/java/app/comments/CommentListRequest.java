/*
 * Fetches one page of comments for a post over HTTP and reports the outcome to a
 * CommentsPresenter. loadComments fills a URL template and builds a GET request. enqueueRequest
 * sends it asynchronously only when the network is available. onResponse parses the JSON body into
 * CommentDataModel on OkHttp's background thread. setListener must be called before loading,
 * because both the offline branch and every response path call the listener.
 */
package app.comments;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import logging.Logger;
import app.network.ApiCallback;
import app.network.NetworkUtils;
import app.utils.EventType;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rs.belnerel.core.api.models.response.comment.CommentDataModel;

public class CommentListRequest extends ApiCallback {
    private CommentsPresenter listener;

    public CommentListRequest(Gson gson, OkHttpClient httpClient, Request.Builder httpRequestBuilder, EventBus eventBus, NetworkUtils utils) {
        super(gson, httpClient, httpRequestBuilder, eventBus, utils);
    }

    private void enqueueRequest(Request request) {
        if (isNetworkAvailable()) {
            getClient().newCall(request).enqueue(this);
        } else {
            listener.showError(translations.getmNoInternetConnection());
        }
    }

    public void loadComments(int postId, int page, EventType orderType) {
        // Placeholders are swapped as plain text, so postId 12 and page 3 give post=12&page=3; the
        // order value is the enum's string form.
        enqueueRequest(getRequestBuilder().url("https://news.example/api/1.0/comments?post=newsId&page=pageNumber&order=orderType"
                .replace("newsId", String.valueOf(postId))
                .replace("pageNumber", String.valueOf(page))
                .replace("orderType", String.valueOf(orderType))
        ).get().build());
    }

    public void setListener(CommentsPresenter listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call call, Response response) {
        CommentDataModel commentDataModel;
        try {
            commentDataModel = getGson().fromJson(response.body().string(), CommentDataModel.class);
            // The body is parsed whatever the status code, so an error response can still supply
            // its own message. A 200 whose data is null is also treated as an error.
            if (response.code() == 200 && commentDataModel.isDataNotNull()) {
                listener.showComments(commentDataModel);
            } else {
                listener.showError(commentDataModel.getMessage());
            }
        } catch (Exception e) {
            // Read and parse failures end here with a generic message. So does a null model from
            // an empty body, which makes the call above throw.
            listener.showError(translations.getmParseResponseErrorMsg());
            Logger.error(e);
        }
    }
}
