/*
 * Runs the start-up requests of the home screen through one shared callback: translations,
 * categories, the user's data and account activation. Each public method sets the inherited
 * handler field to its endpoint and then calls execute, which shows loading and enqueues the call.
 * onResponse hides loading and uses handler to pick the model type and the presenter method.
 * Because one field serves every request, each answer is parsed by whichever endpoint was set
 * last. setPresenter must be called before any request.
 */
package app.home.interactor;

import com.google.gson.Gson;

import app.common.ApiEndpoint;

import org.greenrobot.eventbus.EventBus;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import rs.belnerel.MainApplication;
import rs.belnerel.core.api.models.response.user.UserDataModel;
import rs.belnerel.home.api.models.response.categories.CategoryDataModel;
import rs.belnerel.welcome.api.models.post.UserActivate;
import rs.belnerel.welcome.api.models.response.TranslateDataModel;

import app.home.mvp.HomePresenter;
import app.network.ApiCallback;
import app.network.ApiRequest;
import app.network.NetworkUtils;

import logging.Logger;

/**
 * Requests of the welcome screen: translations (start), categories (loadData, refresh) and the
 * account activation. Results go to the presenter set through setPresenter.
 */
public class HomeInteractor extends ApiCallback {
    private HomePresenter presenter;

    public HomeInteractor(Gson gson, OkHttpClient client, Request.Builder requestBuilder, EventBus eventBus, NetworkUtils networkUtils) {
        super(gson, client, requestBuilder, eventBus, networkUtils);
    }

    public void setPresenter(HomePresenter presenter) {
        this.presenter = presenter;
    }

    private void execute(Request request) {
        if (isNetworkAvailable()) {
            // Loading is shown only when a call is actually sent; when offline the presenter gets
            // only the message, so there is no loading state to hide.
            presenter.showLoading();
            getClient().newCall(request).enqueue(this);
        } else {
            presenter.showMessage(translations.getmNoInternetConnection());
        }
    }

    /**
     * Loads the translations; once they are stored the presenter gets showContent.
     */
    public void start() {
        // handler must be set before execute, since onResponse reads it to decide how to parse the
        // answer.
        handler = ApiEndpoint.GET_TRANSLATE;
        execute(getRequestBuilder().url("https://portal.example/api/1.0/translate").get().build());
    }

    public void loadData() {
        handler = ApiEndpoint.GET_CATEGORIES;
        execute(getRequestBuilder().url("https://portal.example/api/1.0/category").get().build());
    }

    public void refresh() {
        // Refreshing reloads the categories only; translations and user data are not requested
        // again.
        loadData();
    }

    public void fetchUser() {
        handler = ApiEndpoint.FETCH_USER_DATA;
        execute(getRequestBuilder().url("https://portal.example/api/1.0/user").get().build());
    }

    public void activateUser(UserActivate userActivate) {
        handler = ApiEndpoint.USER_ACTIVATE;
        // The activation data is serialized by Gson and sent as a JSON body.
        RequestBody body = RequestBody.create(getGson().toJson(userActivate), ApiRequest.JSON);
        execute(getRequestBuilder().url("https://portal.example/api/1.0/user/activate").post(body).build());
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            // Called first so the indicator goes away on every path, including the parse errors
            // caught below.
            presenter.hideLoading();
            switch (handler) {
                case GET_TRANSLATE: {
                    TranslateDataModel translateDataModel = getGson().fromJson(response.body().string(), TranslateDataModel.class);
                    if (response.code() == 200 && translateDataModel.isDataNotNull()) {
                        // The translations are stored in MainApplication before showContent is
                        // called, so they are in place when the content is drawn.
                        MainApplication.setTranslateModel(translateDataModel.getData());
                        presenter.showContent();
                    } else {
                        presenter.showMessage(translateDataModel.getMessage());
                    }
                    break;
                }
                case GET_CATEGORIES: {
                    CategoryDataModel categoryDataModel = getGson().fromJson(response.body().string(), CategoryDataModel.class);
                    if (response.code() == 200 && categoryDataModel.isDataNotNull()) {
                        presenter.showCategories(categoryDataModel);
                    } else {
                        presenter.showMessage(categoryDataModel.getMessage());
                    }
                    break;
                }
                case FETCH_USER_DATA: {
                    // Signed-in start: the stored user is refreshed; without an answer the stored one stays.
                    UserDataModel userDataModel = getGson().fromJson(response.body().string(), UserDataModel.class);
                    // The presenter gets the user only on a 200 answer that carries data, and null
                    // otherwise.
                    presenter.showUser(response.code() == 200 && userDataModel.isDataNotNull() ? userDataModel.getData() : null);
                    break;
                }
                case USER_ACTIVATE: {
                    UserDataModel userDataModel = getGson().fromJson(response.body().string(), UserDataModel.class);
                    // Activated or not, the server's message tells the user.
                    presenter.showMessage(userDataModel.getMessage());
                    break;
                }
                // Any other handler value leaves the answer unread.
                default:
                    break;
            }
        } catch (Exception e) {
            // Reached when the body can't be read or parsed, or when the parsed model is null.
            presenter.showMessage(translations.getmParseResponseErrorMsg());
            Logger.logException(e);
        }
    }
}
