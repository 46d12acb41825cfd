package requests;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import rs.belnerel.resetPassword.api.models.post.ResetPasswordPostModel;
import rs.belnerel.resetPassword.api.models.response.ResetPasswordDataModel;

import resetpassword.ResetPasswordView;

import app.network.ApiCallback;
import app.network.ApiRequest;
import app.network.NetworkUtils;

import logging.Logger;

/**
 * Sends the reset-password email request and reports the result to the attached presenter.
 */
public class ResetPasswordRequest extends ApiCallback {

  /**
   * Must be set through setPresenter before any request, because both the offline path and the response
   * use it.
   */
  private ResetPasswordView presenter;

  public ResetPasswordRequest(Gson gson, OkHttpClient client, Request.Builder requestBuilder, EventBus eventBus, NetworkUtils networkUtils) {
    super(gson, client, requestBuilder, eventBus, networkUtils);
  }

  /**
   * Serialises the model with Gson and POSTs it as JSON; the reply comes back asynchronously to
   * onResponse.
   */
  public void requestPasswordReset(ResetPasswordPostModel resetPasswordPostModel) {
    String json = this.getGson().toJson(resetPasswordPostModel);
    RequestBody body = RequestBody.create(json, ApiRequest.JSON_MEDIA_TYPE);

    Request request = this.getRequestBuilder()
      .url("https://news-portal.example/api/1.0/user/send-reset-password-email")
      .post(body)
      .build();

    // With no network the request is never sent, and the presenter gets the no-connection message at
    // once.
    if (this.isNetworkAvailable())
      this.getClient().newCall(request)
        .enqueue(this);
    else this.presenter.showError(this.translations.getmNoInternetConnection());
  }

  public void setPresenter(ResetPasswordView presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onResponse(Call call, Response response) {
    try {
      // Loading is hidden before parsing, so it disappears even if reading or parsing the body
      // fails.
      this.presenter.hideLoading();
      ResetPasswordDataModel dataModel = this.getGson().fromJson(response.body().string(), ResetPasswordDataModel.class);

      // Success needs both HTTP 200 and a data model not flagged as an error; otherwise the
      // server's message is shown.
      if (response.code() == 200 && dataModel.isNotError())
        this.presenter.showSuccess();
      else this.presenter.showError(dataModel.getMessage());

    } catch (Exception ex) {
      // Runs on an OkHttp background thread; the presenter gets the parse-error message.
      this.presenter.showError(this.translations.getmParseResponseErrorMsg());
      Logger.logException(ex);
    }
  }
}
