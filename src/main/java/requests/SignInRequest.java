/*
 * Sends the sign-in screen's three requests and hands the parsed answers to the SignInPresenter.
 * Each public method first stores its ApiEndpoint in the inherited handler field, then builds the
 * request and passes it to execute. execute enqueues the request with this object as the callback
 * or, when offline, reports the no-internet text to the presenter. onResponse reads the body once
 * and chooses the model class by the value handler holds when the answer arrives, which is the
 * kind of the most recently started call. setPresenter must run before any request.
 */
package requests;

import com.google.gson.Gson;

import app.common.ApiEndpoint;

import org.greenrobot.eventbus.EventBus;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import rs.belnerel.core.api.models.response.httpError.HttpErrorModel;
import rs.belnerel.core.api.models.response.user.UserDataModel;
import rs.belnerel.signIn.api.models.post.resendEmail.ResendEmailPostModel;
import rs.belnerel.signIn.api.models.post.signIn.SignInPostModel;
import rs.belnerel.signIn.api.models.response.resendEmail.ResendEmailDataModel;
import rs.belnerel.signIn.api.models.response.signIn.OauthResponseModel;

import mvp.SignInPresenter;

import app.network.ApiCallback;
import app.network.ApiRequest;
import app.network.NetworkUtils;

import logging.Logger;

/**
 * Requests of the sign-in screen: the token grant, the signed-in user and the activation e-mail.
 */
public class SignInRequest extends ApiCallback {
  private SignInPresenter presenter;

  public SignInRequest(Gson gson, OkHttpClient client, Request.Builder requestBuilder, EventBus eventBus, NetworkUtils networkUtils) {
    super(gson, client, requestBuilder, eventBus, networkUtils);
  }

  public void setPresenter(SignInPresenter presenter) {
    this.presenter = presenter;
  }

  private void execute(Request request) {
    if (this.isNetworkAvailable())
      this.getClient().newCall(request).enqueue(this);
    else this.presenter.onError(this.translations.getmNoInternetConnection());
  }

  public void signIn(SignInPostModel signInPostModel) {
    // handler is set before execute, so it already names this call when the answer arrives. It
    // stays set even when the offline branch sends nothing.
    handler = ApiEndpoint.SIGN_IN;
    RequestBody body = RequestBody.create(this.getGson().toJson(signInPostModel), ApiRequest.JSON);
    execute(this.getRequestBuilder().url("https://portal.example/api/1.0/oauth/token").post(body).build());
  }

  public void fetchUser() {
    handler = ApiEndpoint.FETCH_USER_DATA;
    execute(this.getRequestBuilder().url("https://portal.example/api/1.0/user").get().build());
  }

  public void resendEmail(ResendEmailPostModel resendEmailPostModel) {
    handler = ApiEndpoint.RESEND_EMAIL;
    RequestBody body = RequestBody.create(this.getGson().toJson(resendEmailPostModel), ApiRequest.JSON);
    execute(this.getRequestBuilder().url("https://portal.example/api/1.0/user/resend-activation-email").post(body).build());
  }

  @Override
  public void onResponse(Call call, Response response) {
    try {
      // The body is read once up front, since OkHttp allows only one read, and every branch parses
      // this same string.
      String body = response.body().string();
      switch (handler) {
        case SIGN_IN:
          // The token grant answers with the bare token model; a refusal carries an error envelope,
          // and 403 means the account is not activated yet.
          if (response.code() == 200) {
            this.presenter.onSignedIn(this.getGson().fromJson(body, OauthResponseModel.class));
          } else if (response.code() == 403) {
            this.presenter.onInactiveUser();
          } else {
            // Any status other than 200 or 403, for example a 400 or a 401, is parsed as an
            // HttpErrorModel, and its message is shown.
            this.presenter.onError(this.getGson().fromJson(body, HttpErrorModel.class).getMessage());
          }
          break;
        case FETCH_USER_DATA: {
          UserDataModel userDataModel = this.getGson().fromJson(body, UserDataModel.class);
          // A 200 without data is treated as an error, and the envelope's message is shown.
          if (response.code() == 200 && userDataModel.isDataNotNull())
            this.presenter.onUserLoaded(userDataModel.getData());
          else this.presenter.onError(userDataModel.getMessage());
          break;
        }
        case RESEND_EMAIL: {
          ResendEmailDataModel resendEmailDataModel = this.getGson().fromJson(body, ResendEmailDataModel.class);
          // The resend counts as done only on a 200 whose envelope has no error flag. The server's
          // message is passed on in both outcomes.
          if (response.code() == 200 && resendEmailDataModel.isNotError())
            this.presenter.onEmailResent(resendEmailDataModel.getMessage());
          else this.presenter.onError(resendEmailDataModel.getMessage());
          break;
        }
        default:
          break;
      }
    } catch (Exception ex) {
      // Parse failures and a null body end here with the translated parse-error text, and the
      // exception is logged.
      this.presenter.onError(this.translations.getmParseResponseErrorMsg());
      Logger.logException(ex);
    }
  }
}
