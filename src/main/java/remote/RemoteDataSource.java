/*
 * Sends the settings screen's four requests over the shared OkHttp client and turns the answers
 * into calls on the ApiService view. Each public method builds a request on the inherited builder,
 * tags it with its ApiEndpoint and passes it to execute. execute either enqueues the request with
 * this object as the callback or, when offline, reports the no-internet text instead. onResponse
 * picks the model class from the request's own tag, so calls running at the same time are each
 * read as their own kind. setView must run before any request, because the offline branch and
 * every answer report to the view.
 */
package remote;

import com.google.gson.Gson;

import app.common.ApiEndpoint;

import org.greenrobot.eventbus.EventBus;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import rs.belnerel.settings.api.models.post.RevokeModel;
import rs.belnerel.settings.api.models.post.UserInfo;
import rs.belnerel.settings.api.models.response.activePackage.UserPackageDataModel;
import rs.belnerel.settings.api.models.response.contentAbout.ContentAboutDataModel;
import rs.belnerel.settings.api.models.response.updateUser.UpdateUserDataModel;

import app.network.ApiCallback;
import app.network.ApiRequest;
import app.network.NetworkUtils;
import data.ApiService;

import logging.Logger;

/**
 * Requests of the settings screen: the about pages, the user's package, the name update and the
 * token revoke (log out).
 */
public class RemoteDataSource extends ApiCallback {
    private ApiService view;

    public RemoteDataSource(Gson gson, OkHttpClient client, Request.Builder requestBuilder, EventBus eventBus, NetworkUtils networkUtils) {
        super(gson, client, requestBuilder, eventBus, networkUtils);
    }

    public void setView(ApiService view) {
        this.view = view;
    }

    /**
     * Offline, no call is made and the view gets the translated no-internet text. Online, enqueue
     * runs the call on the client's threads and returns at once, so results arrive later through
     * onResponse.
     */
    private void execute(Request request) {
        if (isNetworkAvailable()) {
            getClient().newCall(request).enqueue(this);
        } else {
            view.onMessage(translations.getmNoInternetConnection());
        }
    }

    public void fetchContentAbout() {
        execute(getRequestBuilder().url("https://portal.example/api/1.0/content-about").get().tag(ApiEndpoint.class, ApiEndpoint.CONTENT_ABOUT).build());
    }

    public void fetchUserPackage() {
        execute(getRequestBuilder().url("https://storefront.example/api/1.0/user/package").get().tag(ApiEndpoint.class, ApiEndpoint.USER_PACKAGE).build());
    }

    public void updateUser(UserInfo userInfo) {
        // The UserInfo is serialized with Gson into a JSON body of the ApiRequest.JSON media type.
        RequestBody body = RequestBody.create(getGson().toJson(userInfo), ApiRequest.JSON);
        execute(getRequestBuilder().url("https://portal.example/api/1.0/user/update").post(body).tag(ApiEndpoint.class, ApiEndpoint.USER_UPDATE).build());
    }

    public void revoke(String accessToken) {
        // The token is wrapped in a RevokeModel, so the body is a JSON object rather than a bare
        // string.
        RequestBody body = RequestBody.create(getGson().toJson(new RevokeModel(accessToken)), ApiRequest.JSON);
        execute(getRequestBuilder().url("https://portal.example/api/1.0/oauth/revoke").post(body).tag(ApiEndpoint.class, ApiEndpoint.REVOKE).build());
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            // Calls of the screen run at the same time: each answer is read as the call it tags.
            switch (call.request().tag(ApiEndpoint.class)) {
                case CONTENT_ABOUT: {
                    // OkHttp lets a response body be read only once, so the text is read here and
                    // handed straight to Gson.
                    ContentAboutDataModel model = getGson().fromJson(response.body().string(), ContentAboutDataModel.class);
                    // Both the 200 status and non-null data are needed. A 200 whose envelope has
                    // no data still goes to the message branch.
                    if (response.code() == 200 && model.isDataNotNull()) {
                        view.onContentAboutLoaded(model.getData());
                    } else {
                        view.onMessage(model.getMessage());
                    }
                    break;
                }
                case USER_PACKAGE: {
                    UserPackageDataModel model = getGson().fromJson(response.body().string(), UserPackageDataModel.class);
                    if (response.code() == 200 && model.isDataNotNull()) {
                        view.onUserPackageLoaded(model.getData());
                    } else {
                        // Any failure, whether another status or missing data, is reported as an
                        // empty package, and the server's message is not shown.
                        view.onPackageEmpty();
                    }
                    break;
                }
                case USER_UPDATE: {
                    UpdateUserDataModel model = getGson().fromJson(response.body().string(), UpdateUserDataModel.class);
                    // The && chain reaches getData().isStatus() only after isDataNotNull() has
                    // passed, so a missing data object cannot throw here. A false status counts as
                    // a failure.
                    if (response.code() == 200 && model.isDataNotNull() && model.getData().isStatus()) {
                        view.onProfileSaved();
                    } else {
                        view.onMessage(model.getMessage());
                        view.onProfileSaveFailed();
                    }
                    break;
                }
                case REVOKE: {
                    // The revoke answers with the same status envelope as the user update.
                    UpdateUserDataModel model = getGson().fromJson(response.body().string(), UpdateUserDataModel.class);
                    // Only the envelope's error flag is checked, not its data, so a 200 with no
                    // data still logs the user out.
                    if (response.code() == 200 && model.isNotError()) {
                        view.onLoggedOut();
                    } else {
                        view.onMessage(model.getMessage());
                    }
                    break;
                }
                default:
                    break;
            }
        } catch (Exception e) {
            // Any exception in parsing or in the view calls ends here. This includes a null tag,
            // since a switch on a null enum throws. The view then gets the translated parse-error
            // text, and the exception is logged.
            view.onMessage(translations.getmParseResponseErrorMsg());
            Logger.logException(e);
        }
    }
}
