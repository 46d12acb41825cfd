/*
 * Sends payment-package and payment-verification requests over OkHttp and reports the results to a
 * PaymentCallback. Each request method records its endpoint in apiEndPoint before enqueueing.
 * onResponse, which this object receives as the OkHttp callback, switches on that field to pick
 * the response model. setCallback must be called before any request, since the offline path and
 * every response use callback. Because apiEndPoint is a single field, each response is decoded by
 * whichever request was started last.
 */
package app.payment.network;

import com.google.gson.Gson;

import app.common.ApiEndpoint;

import org.greenrobot.eventbus.EventBus;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import rs.belnerel.payment.api.models.post.VerifyPaymentPostModel;
import rs.belnerel.payment.api.models.response.paymentPackage.PaymentPackageModelData;
import rs.belnerel.payment.api.models.response.verifyPayment.VerifyPaymentModelData;

import app.network.ApiCallback;
import app.network.ApiRequest;
import app.network.NetworkUtils;

import payment.PaymentCallback;
import logging.Logger;

public class PaymentRequestHandler extends ApiCallback {
    private PaymentCallback callback;
    // Tells onResponse which request the response belongs to
    private ApiEndpoint apiEndPoint;

    public PaymentRequestHandler(Gson gson, OkHttpClient client, Request.Builder builder, EventBus eventBus, NetworkUtils networkUtils) {
        super(gson, client, builder, eventBus, networkUtils);
    }

    public void setCallback(PaymentCallback callback) {
        this.callback = callback;
    }

    public void requestPaymentPackages() {
        apiEndPoint = ApiEndpoint.GET_PAYMENT_PACKAGE;
        Request request = getRequestBuilder()
                .url("https://storefront.example/api/1.0/package")
                .get()
                .build();
        enqueueRequest(request);
    }

    public void verifyPayment(String product, String receipt) {
        apiEndPoint = ApiEndpoint.VERIFY_PAYMENT;

        // The post model is serialized with the shared Gson and sent as JSON with ApiRequest's
        // media type.
        RequestBody body = RequestBody.create(getGson().toJson(new VerifyPaymentPostModel(product, receipt)), ApiRequest.JSON_MEDIA_TYPE);

        Request request = getRequestBuilder()
                .url("https://storefront.example/api/1.0/google/verify-payment")
                .post(body)
                .build();
        enqueueRequest(request);
    }

    private void enqueueRequest(Request request) {
        // When offline, no call is made, and the callback gets the no-connection message at once
        // on the caller's thread.
        if (isNetworkAvailable()) {
            getClient().newCall(request)
                    .enqueue(this);
        } else {
            callback.showError(translations.getmNoInternetConnection());
        }
    }

    /**
     * This runs on an OkHttp worker thread. Success needs HTTP 200 and a clear error flag in the
     * body, and verification also needs data.isStatus(). For example, a 200 whose body reports an
     * error sends that body's message to showError.
     */
    @Override
    public void onResponse(Call call, Response response) {
        try {
            switch (apiEndPoint) {
                case GET_PAYMENT_PACKAGE:
                    PaymentPackageModelData resp = getGson().fromJson(response.body().string(), PaymentPackageModelData.class);
                    if (response.code() == 200 && resp.isNotError()) {
                        callback.showPackages(resp.getData());
                    } else {
                        callback.showError(resp.getMessage());
                    }
                    break;
                case VERIFY_PAYMENT:
                    VerifyPaymentModelData model = getGson().fromJson(response.body().string(), VerifyPaymentModelData.class);
                    if (response.code() == 200 && model.getData().isStatus() && model.isNotError()) {
                        callback.onPaymentVerified();
                    } else {
                        callback.showError(model.getMessage());
                    }
                    break;
            }
        } catch (Exception exception) {
            // Any failure while reading or parsing ends here, including a null model from an empty
            // body or a null data object. The callback gets the generic parse message, and the
            // exception is logged.
            callback.showError(translations.getmParseResponseErrorMsg());
            Logger.logError(exception);
        }
    }
}
