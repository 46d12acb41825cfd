/*
 * Base for API request classes: it holds the Gson, OkHttp client, request builder, event bus and
 * network helper passed to the constructor, plus the translations used for user-facing messages.
 * Subclasses reach the client and builder through protected getters.
 */
package app.network;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import rs.belnerel.MainApplication;
import rs.belnerel.welcome.api.models.response.TranslateModel;

public abstract class ApiRequest {
    // CONSTS
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Alias of JSON; both names refer to the same MediaType instance.
     */
    public static final MediaType JSON_MEDIA_TYPE = JSON;

    // variables
    private Gson gson;
    private OkHttpClient client;
    private Request.Builder requestBuilder;
    private EventBus eventBus;
    private NetworkUtils networkUtils;

    /**
     * Read once when each instance is created; if the application later returns a different model,
     * this instance keeps the old one.
     */
    public TranslateModel translations = MainApplication.getTranslateModel();


    public ApiRequest(Gson gson, OkHttpClient client, Request.Builder requestBuilder, EventBus eventBus, NetworkUtils networkUtils) {
        this.gson = gson;
        this.client = client;
        this.requestBuilder = requestBuilder;
        this.eventBus = eventBus;
        this.networkUtils = networkUtils;
    }


    public void cancelPendingCalls() {
        // Only running calls are checked, so calls still queued in the dispatcher go on. An
        // ApiCallback sees a cancelled call in onFailure and stays silent.
        for (Call call : client.dispatcher().runningCalls()) {
            // Calls without a tag are left running.
            if ("preRequest".equals(call.request().tag()))
                call.cancel();
        }
    }

    public boolean isNetworkAvailable() {
        return NetworkUtils.isOnline();
    }


    // getters
    public Gson getGson() { return gson; }

    protected OkHttpClient getClient() { return client; }

    protected Request.Builder getRequestBuilder() { return requestBuilder; }
}
