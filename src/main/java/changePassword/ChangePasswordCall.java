/*
 * Sends a change-password request as a JSON POST and reports the outcome to a presenter.
 * changePassword serializes the post model with Gson, builds the request and hands it to
 * enqueueRequest. When isNetworkAvailable is true, enqueueRequest queues the call on the OkHttp
 * client with this object as the callback; otherwise it reports the no-internet message straight
 * away. onResponse then maps the answer to onSuccess or onError. setPresenter must be called
 * first, because both the offline branch and the response callback call the presenter.
 */
package changePassword;

import timber.log.Timber;
import com.google.gson.Gson;

import changepassword.ChangePasswordPresenter;

import org.greenrobot.eventbus.EventBus;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import rs.belnerel.changePassword.api.models.post.ChangePasswordPostModel;
import rs.belnerel.changePassword.api.models.response.ChangePasswordDataModel;

import app.network.ApiCallback;
import app.network.ApiRequest;
import app.network.NetworkUtils;

public class ChangePasswordCall extends ApiCallback {
    private ChangePasswordPresenter presenter;

    public ChangePasswordCall(Gson aGson, OkHttpClient aClient, Request.Builder aRequestBuilder, EventBus aEventBus, NetworkUtils aNetUtils) {
        super(aGson, aClient, aRequestBuilder, aEventBus, aNetUtils);
    }

    private void enqueueRequest(Request aRequest) {
        if (isNetworkAvailable()) {
            getClient().newCall(aRequest).enqueue(this);
        } else {
            presenter.onError(translations.getmNoInternetConnection());
        }
    }

    public void changePassword(ChangePasswordPostModel aChangePasswordPostModel) {
        RequestBody lPostBody = RequestBody.create(ApiRequest.JSON_MEDIA_TYPE, getGson().toJson(aChangePasswordPostModel));
        Request lRequest = getRequestBuilder()
                .url("https://portal.example/api/1.0/user/change-password")
                .post(lPostBody)
                .build();
        enqueueRequest(lRequest);
    }

    public void setPresenter(ChangePasswordPresenter aPresenter) {
        presenter = aPresenter;
    }

    @Override
    public void onResponse(Call call, final Response response) {
        // Any parse or read failure reaches the presenter as the parse-error message.
        try {
            presenter.onResponseReceived();
            final ChangePasswordDataModel lChangePasswordModel = getGson().fromJson(response.body().string(), ChangePasswordDataModel.class);
            // Success needs both HTTP 200 and isNotError on the parsed body. For example, a 200
            // whose body reports an error still goes to onError with the server's message, and so
            // does a 400 with a parseable body.
            if (response.code() == 200 && lChangePasswordModel.isNotError()) {
                presenter.onSuccess();
            } else {
                presenter.onError(lChangePasswordModel.getMessage());
            }
        } catch (Exception lE) {
            presenter.onError(translations.getmParseResponseErrorMsg());
            Timber.e(lE);
        }
    }
}
