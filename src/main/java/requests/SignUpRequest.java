/*
 * Posts the sign-up form as JSON and reports the outcome to the SignUpPresenter. Without network
 * it sends nothing and reports the no-internet text. setPresenter must run first, since every
 * outcome goes to the presenter.
 */
package requests;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import rs.belnerel.signUp.api.models.post.SignUpPostModel;
import rs.belnerel.signUp.api.models.response.SignUpDataModel;

import signupcontract.SignUpPresenter;

import app.network.ApiCallback;
import app.network.ApiRequest;
import app.network.NetworkUtils;

import logging.Logger;

/**
 * Sends the sign-up form and reports the result to the presenter.
 */
public class SignUpRequest extends ApiCallback {
  private SignUpPresenter presenter;

  public SignUpRequest(Gson gson, OkHttpClient client, Request.Builder requestBuilder, EventBus eventBus, NetworkUtils networkUtils) {
    super(gson, client, requestBuilder, eventBus, networkUtils);
  }

  public void setPresenter(SignUpPresenter presenter) {
    this.presenter = presenter;
  }

  public void signUp(SignUpPostModel signUpPostModel) {
    RequestBody body = RequestBody.create(this.getGson().toJson(signUpPostModel), ApiRequest.JSON);
    Request request = this.getRequestBuilder()
      .url("https://portal.example/api/1.0/user/register")
      .post(body)
      .build();

    if (this.isNetworkAvailable())
      this.getClient().newCall(request).enqueue(this);
    else this.presenter.onError(this.translations.getmNoInternetConnection());
  }

  @Override
  public void onResponse(Call call, Response response) {
    try {
      SignUpDataModel dataModel = this.getGson().fromJson(response.body().string(), SignUpDataModel.class);
      // Success needs both a 200 status and no error flag in the envelope. Otherwise the server's
      // message from that envelope goes to onError.
      if (response.code() == 200 && dataModel.isNotError())
        this.presenter.onSuccess();
      else this.presenter.onError(dataModel.getMessage());
    } catch (Exception ex) {
      // A body Gson cannot parse, or a null body, ends here with the translated parse-error text,
      // and the exception is logged.
      this.presenter.onError(this.translations.getmParseResponseErrorMsg());
      Logger.logException(ex);
    }
  }
}
