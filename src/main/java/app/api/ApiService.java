/*
 * Fetches the home feed with a GET and passes it to the presenter. The presenter gets a message
 * instead when the device is offline, when the server refuses the request, or when the body cannot
 * be read. load starts the call with this object as the OkHttp callback, so onResponse receives
 * the answer, and cancel drops pending calls through the base class. setPresenter must be called
 * before load, since every path reports to the presenter.
 */
package app.api;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rs.belnerel.home.api.models.response.home.HomeDataModel;

import app.network.ApiCallback;
import app.network.NetworkUtils;
import home.mvp.HomePresenter;

import logging.Logger;

/**
 * Requests the home feed and reports it to the presenter set through setPresenter.
 */
public class ApiService extends ApiCallback {
    private HomePresenter presenter;

    public ApiService(Gson gson, OkHttpClient client, Request.Builder requestBuilder, EventBus eventBus, NetworkUtils networkUtils) {
        super(gson, client, requestBuilder, eventBus, networkUtils);
    }

    public void setPresenter(HomePresenter presenter) {
        this.presenter = presenter;
    }

    public void load() {
        if (isNetworkAvailable()) {
            getClient().newCall(getRequestBuilder().url("https://portal.example/api/1.0/home").get().build()).enqueue(this);
        } else {
            presenter.showMessage(translations.getmNoInternetConnection());
        }
    }

    public void cancel() {
        cancelPendingCalls();
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            // The body is parsed before the status is checked, so a non-200 answer can still
            // supply its message; an unreadable body or a null model ends in the catch.
            HomeDataModel homeDataModel = getGson().fromJson(response.body().string(), HomeDataModel.class);

            if (response.code() == 200 && homeDataModel.isDataNotNull()) {
                presenter.onDataLoaded(homeDataModel);
            } else {
                presenter.showMessage(homeDataModel.getMessage());
            }
        } catch (Exception e) {
            presenter.showMessage(translations.getmParseResponseErrorMsg());
            Logger.logException(e);
        }
    }
}
