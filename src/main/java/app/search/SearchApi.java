/*
 * Runs news searches over HTTP and reports every outcome to one Repository callback. search fills
 * the URL template and sends a GET through enqueueRequest. enqueueRequest either queues the
 * request on the OkHttp client, with this object handling the response, or reports the offline
 * message at once. onResponse parses the body into a SearchPostDataModel and reports either
 * success or an error. setCallback must be called before search, because every outcome path reads
 * the callback.
 */
package app.search;

import android.net.Uri;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import logging.Logger;

import app.network.ApiCallback;
import app.network.NetworkUtils;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rs.belnerel.search.api.models.response.SearchPostDataModel;

import app.api.Repository;

public class SearchApi extends ApiCallback {

    private Repository callback;

    public SearchApi(Gson gson, OkHttpClient client, Request.Builder requestBuilder,
                     EventBus eventBus, NetworkUtils networkUtils) {
        super(gson, client, requestBuilder, eventBus, networkUtils);
    }

    private void enqueueRequest(Request request) {
        if (isNetworkAvailable()) {
            getClient().newCall(request).enqueue(this);
        } else {
            this.callback.onError(translations.getmNoInternetConnection());
        }
    }

    public void search(final String searchTerm, final int pageNumber,
                       final String newsGroup, final boolean isTag) {

        // The placeholders are literal words in the template. For example, page 2, group sport and
        // isTag false give ...is_tag=false&page=2&group=sport, and a term of "a b" becomes a%20b.
        String url = "https://news.example/api/1.0/search?term=searchTerm&is_tag=isTag&page=pageNumber&group=newsGroup";

        // The search term is user input, so it is encoded before it goes into the query string
        enqueueRequest(getRequestBuilder().url(
                url.replace("isTag", String.valueOf(isTag))
                        .replace("pageNumber", String.valueOf(pageNumber))
                        .replace("newsGroup", newsGroup)
                        // Last, so the other placeholders are not looked for inside the term
                        .replace("searchTerm", Uri.encode(searchTerm))
        ).get().build());
    }

    public void setCallback(Repository callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            SearchPostDataModel searchPostDataModel = getGson().fromJson(response.body().string(), SearchPostDataModel.class);

            // Only a 200 response whose model has data counts as success. Any other status, or
            // missing data, reports the message taken from the same parsed model.
            if (response.code() == 200 && searchPostDataModel.isDataNotNull()) {
                this.callback.onSuccess(searchPostDataModel);
            } else {
                this.callback.onError(searchPostDataModel.getMessage());
            }
        } catch (Exception ex) {
            this.callback.onError(translations.getmParseResponseErrorMsg());
            Logger.log(ex);
        }
    }
}
