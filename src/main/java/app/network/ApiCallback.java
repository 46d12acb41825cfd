package app.network;

import app.common.ApiEndpoint;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import logging.Logger;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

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
        // Failures are only logged, so callers get no failure event from this class.
        Logger.e("onFailure");
    }

}
