/*
 * Sends GET requests for paged post lists through OkHttp, with itself as the callback, and passes
 * parsed results or messages to a ListPostView. Each fetch method sets the inherited handler field
 * and then calls execute, which copies it into the request tag; onResponse reads the tag back from
 * the call to choose the model class. setListener must run before any fetch, since both the
 * offline branch and onResponse call the listener without a null check.
 */
package app.post.remote;

import com.google.gson.Gson;

import app.common.ApiEndpoint;

import org.greenrobot.eventbus.EventBus;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rs.belnerel.listPost.api.models.response.categoryPost.CategoryPostDataModel;
import rs.belnerel.listPost.api.models.response.latestPost.LatestPostDataModel;

import app.network.ApiCallback;
import app.network.NetworkUtils;
import app.listpost.ListPostView;

import logging.Logger;
/**
 * Requests post lists from the remote API and reports the results
 * to the {@link ListPostView} set as listener.
 */
public class ServiceFactory extends ApiCallback {
    /**
     * Receives every result and message; it is set only by setListener.
     */
    private ListPostView listener;

    public ServiceFactory(Gson gson, OkHttpClient client, Request.Builder requestBuilder, EventBus eventBus, NetworkUtils networkUtils) {
        super(gson, client, requestBuilder, eventBus,networkUtils);
    }

    /**
     * Enqueues the request, tagged with the current handler, with this object as callback; when
     * offline nothing is sent and the listener gets the no-connection message.
     */
    private void execute(Request request) {
        if (isNetworkAvailable()) {
            // enqueue returns at once; OkHttp calls onResponse later on its own background thread,
            // so listener methods run off the main thread.
            getClient().newCall(request.newBuilder().tag(ApiEndpoint.class, handler).build()).enqueue(this);
        } else {
            listener.showMessage(translations.getmNoInternetConnection());
        }
    }


    public void fetchCategoryPosts(int page,int categoryId) {
        // Each request carries the handler it was sent with, so onResponse parses it by that one.
        handler = ApiEndpoint.GET_CATEGORY_POSTS;
        // The placeholders are replaced by plain text substitution: page 3 and categoryId 7 give
        // the query page=3&category=7.
        execute(
                getRequestBuilder()
                        .url(  "https://portal.example/api/1.0/post?page=pageNumber&category=categoryId"
                                .replace("pageNumber", String.valueOf(page)).replace("categoryId",String.valueOf(categoryId)))
                        .get()
                        .build());
    }


    public void fetchLatestPosts(int page) {
        handler = ApiEndpoint.GET_LATEST_POSTS;
        execute(
                getRequestBuilder()
                        .url("https://portal.example/api/1.0/post/latest?page=pageNumber"
                                .replace("pageNumber", String.valueOf(page)))
                        .get()
                        .build());
    }

    public void fetchSpecialPosts(int page) {
        // Tagged as a category request, so its response is parsed as CategoryPostDataModel and
        // delivered to showCategoryPosts.
        handler = ApiEndpoint.GET_CATEGORY_POSTS;
        execute(
                getRequestBuilder()
                        .url("https://portal.example/api/1.0/post/special?page=pageNumber"
                                .replace("pageNumber", String.valueOf(page)))
                        .get()
                        .build());
    }



    public void setListener(ListPostView listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            // The tag, not the current handler field, decides the parser, so an earlier request
            // still parses correctly after a later fetch has changed the field.
            switch (call.request().tag(ApiEndpoint.class)) {

                case GET_LATEST_POSTS: {
                    // string() reads and consumes the body, so it can be read only once per
                    // response.
                    LatestPostDataModel responseData = getGson().fromJson(response.body().string(), LatestPostDataModel.class);

                    // Non-200 responses are parsed too, and the message from their body is what
                    // the listener shows.
                    if (response.code() == 200 && responseData.isDataNotNull()) {
                        listener.showLatestPosts(responseData);
                    } else {
                        listener.showMessage(responseData.getMessage());
                    }

                    break;
                }

                case GET_CATEGORY_POSTS: {
                    CategoryPostDataModel responseData = getGson().fromJson(response.body().string(), CategoryPostDataModel.class);

                    if (response.code() == 200 && responseData.isDataNotNull()) {
                        listener.showCategoryPosts(responseData);
                    } else {
                        listener.showMessage(responseData.getMessage());
                    }

                    break;
                }

                default:
                    break;
            }
        } catch (Exception e) {
            // Reached on any exception in parsing or dispatch; for example, Gson returns null for
            // an empty body, and calling a method on that null model lands here.
            listener.showMessage(translations.getmParseResponseErrorMsg());
            Logger.logException(e);
        }
    }
}
