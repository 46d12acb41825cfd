/*
 * Sends the main screen's two requests, the sticky post and the server check of a store purchase,
 * and routes each answer by the inherited handler field. Each public method sets handler and then
 * calls execute. execute enqueues the call when a network is available and otherwise reports a
 * message; no loading state is shown. setPresenter must come first, since every result goes to the
 * presenter.
 */
package app.post.interactor;

import com.google.gson.Gson;

import app.common.ApiEndpoint;

import org.greenrobot.eventbus.EventBus;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import rs.belnerel.core.api.models.response.postSticky.PostStickyDataModel;
import rs.belnerel.payment.api.models.post.VerifyPaymentPostModel;
import rs.belnerel.payment.api.models.response.verifyPayment.VerifyPaymentModelData;

import app.network.ApiCallback;
import app.network.ApiRequest;
import app.network.NetworkUtils;
import app.post.view.AddCommentPresenterImpl;

import logging.Logger;

/**
 * Requests of the main screen: the sticky post and the server check of a Play purchase.
 */
public class PostInteractor extends ApiCallback {
    private AddCommentPresenterImpl presenter;

    public PostInteractor(Gson gson, OkHttpClient client, Request.Builder requestBuilder, EventBus eventBus, NetworkUtils networkUtils) {
        super(gson, client, requestBuilder, eventBus, networkUtils);
    }

    public void setPresenter(AddCommentPresenterImpl presenter) {
        this.presenter = presenter;
    }

    private void execute(Request request) {
        if (isNetworkAvailable()) {
            getClient().newCall(request).enqueue(this);
        } else {
            presenter.showMessage(translations.getmNoInternetConnection());
        }
    }

    public void loadStickyPost() {
        // handler is shared by both requests, so onResponse parses the answer by whichever
        // endpoint was set most recently.
        handler = ApiEndpoint.STICKY;
        execute(getRequestBuilder().url("https://portal.example/api/1.0/post/sticky").get().build());
    }

    public void verifyPayment(String purchaseToken, String productId) {
        handler = ApiEndpoint.VERIFY_PAYMENT;
        // The purchase token and product id are sent as a JSON body to a separate host.
        RequestBody body = RequestBody.create(getGson().toJson(new VerifyPaymentPostModel(purchaseToken, productId)), ApiRequest.JSON);
        execute(getRequestBuilder().url("https://storefront.example/api/1.0/google/verify-payment").post(body).build());
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            switch (handler) {
                case STICKY: {
                    PostStickyDataModel stickyDataModel = getGson().fromJson(response.body().string(), PostStickyDataModel.class);
                    // No sticky post is not an error: nothing is shown then.
                    if (response.code() == 200 && stickyDataModel.isDataNotNull()) {
                        presenter.showStickyPost(stickyDataModel.getData());
                    }
                    break;
                }
                case VERIFY_PAYMENT: {
                    VerifyPaymentModelData model = getGson().fromJson(response.body().string(), VerifyPaymentModelData.class);
                    // All four checks must pass: a 200 status, data present, a true status inside
                    // the data, and no error flag; for example, a 200 answer whose data status is
                    // false shows the server's message instead.
                    if (response.code() == 200 && model.isDataNotNull() && model.getData().isStatus() && model.isNotError()) {
                        // Success only clears the presenter's posts; no message is shown.
                        presenter.clearPosts();
                    } else {
                        presenter.showMessage(model.getMessage());
                    }
                    break;
                }
                default:
                    break;
            }
        } catch (Exception e) {
            // Any failure to read or parse, in either branch, ends here with the generic message.
            presenter.showMessage(translations.getmParseResponseErrorMsg());
            Logger.logException(e);
        }
    }
}
