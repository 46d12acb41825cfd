package oauthInterceptor;

import org.greenrobot.eventbus.EventBus;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import rs.belnerel.MainApplication;
import rs.belnerel.signIn.api.models.post.signIn.RefreshTokenModel;
import rs.belnerel.signIn.api.models.response.signIn.OauthResponseModel;

import app.network.ApiRequest;

import errors.ServerErrorEvent;

/**
 * Adds the bearer token to portal, storefront and publisher API calls and, when one is rejected, refreshes the token and
 * retries the request once.
 */
public class OauthInterceptor implements Interceptor {

    private boolean isApiRequest(Request aRequest) {
        return aRequest.url().toString().startsWith("https://portal.example/api/1.0/")
                || aRequest.url().toString().startsWith("https://storefront.example/api/1.0/")
                || aRequest.url().toString().startsWith("https://publisher.example/api/1.0/");
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request lRequest = chain.request();
        Request.Builder lRequestBuilder = chain.request().newBuilder();

        final OauthResponseModel lOauthResponseModel = MainApplication.getOauthTokenModel();

        // Only URLs under an API prefix get the header, and only when the stored token model
        // holds data.
        if (isApiRequest(lRequest) && lOauthResponseModel.isSetData()) {
            lRequestBuilder.addHeader(
                    "Authorization",
                    "Bearer %s".replace("%s", lOauthResponseModel.getAccessToken())
            );
        }

        Response lResponse = chain.proceed(lRequestBuilder.build());
        final int lResponseCode = lResponse.code();

        // A 200 response is returned untouched, skipping refresh and error handling.
        if (lResponseCode == 200) {
            return lResponse;
        }

        // Rejected token: refresh it and retry the request once
        if (!String.valueOf(lRequest.url()).contains("https://portal.example/api/1.0/oauth")
                && (lResponseCode == 400 || lResponseCode == 401 || lResponseCode == 403)) {
            // The rejected response is closed before new calls go through the chain; its body is
            // kept for the caller in case the refresh fails.
            final ResponseBody lRejectedBody = lResponse.peekBody(Long.MAX_VALUE);
            lResponse.close();
            // Locking on the interceptor lets only one request at a time run the refresh.
            synchronized (this) {
                RequestBody lPostBody = RequestBody.create(
                        ApiRequest.JSON_MEDIA_TYPE,
                        new Gson().toJson(new RefreshTokenModel(MainApplication.getOauthTokenModel().getRefreshToken()))
                );
                Response lRefreshResponse = chain.proceed(
                        new Request.Builder()
                                .url("https://portal.example/api/1.0/oauth/refresh")
                                .post(lPostBody)
                                .build()
                );
                if (lRefreshResponse.code() == 200) {
                    OauthResponseModel lResponseModel = new Gson().fromJson(lRefreshResponse.body().string(), OauthResponseModel.class);
                    lRefreshResponse.close();

                    MainApplication.saveOauthTokenModel(lResponseModel);
                    // The old header is removed first so the retry carries just the new token.
                    lRequestBuilder.removeHeader("Authorization");
                    lResponse = chain.proceed(
                            lRequestBuilder.addHeader("Authorization", "Bearer %s".replace("%s", lResponseModel.getAccessToken())).build()
                    );
                } else {
                    lRefreshResponse.close();
                    MainApplication.logout();
                    lResponse = lResponse.newBuilder().body(lRejectedBody).build();
                }
            }
        } else if (lResponseCode >= 500) {
            EventBus.getDefault().post(new ServerErrorEvent(lResponseCode));
        }

        return lResponse;
    }
}
