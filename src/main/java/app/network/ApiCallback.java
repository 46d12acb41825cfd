package app.network;

import app.common.ApiEndpoint;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import logging.Logger;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Base for OkHttp callbacks on top of ApiRequest; subclasses supply onResponse.
 */
public abstract class ApiCallback extends ApiRequest implements Callback {
    // variables
    protected ApiEndpoint handler;
    /**
     * Zero-length request body that subclasses can send where a call needs a body but has no
     * content.
     */
    protected RequestBody emptyBody = RequestBody.create(new byte[0]);


    public ApiCallback(Gson gson, OkHttpClient client, Request.Builder requestBuilder, EventBus eventBus, NetworkUtils networkUtils) {
        super(gson, client, requestBuilder, eventBus, networkUtils);
    }


    @Override
    public void onFailure(Call call, IOException e) {
        Logger.e("onFailure");
        // The failure goes down the subclass's own error path as a 503 reply in the API's error
        // envelope, carrying the no-connection message, so its listener is told; a call cancelled
        // because its screen went away tells no one.
        if (call.isCanceled()) {
            return;
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("error", true);
        reply.addProperty("message", translations.getmNoInternetConnection());
        try {
            onResponse(call, new Response.Builder().request(call.request()).protocol(Protocol.HTTP_1_1).code(503)
                    .message("onFailure").body(ResponseBody.create(reply.toString(), JSON)).build());
        } catch (IOException exception) {
            Logger.logException(exception);
        }
    }

}
