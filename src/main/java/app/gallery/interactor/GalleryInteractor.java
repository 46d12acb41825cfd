/*
 * Fetches one page of a gallery by id and page number and passes the items to the attached
 * presenter, along with the flag that tells whether a next page exists. When the device is
 * offline, the server refuses the request or the body can't be parsed, the presenter gets a
 * message instead. attach must run first.
 */
package app.gallery.interactor;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rs.belnerel.gallery.api.models.response.GalleryModelData;

import app.gallery.GalleryContract;
import app.network.ApiCallback;
import app.network.NetworkUtils;

import logging.Logger;

/**
 * Requests one page of a gallery and reports it, with whether more pages follow, to the presenter.
 */
public class GalleryInteractor extends ApiCallback {
    private GalleryContract presenter;

    public GalleryInteractor(Gson gson, OkHttpClient client, Request.Builder requestBuilder, EventBus eventBus, NetworkUtils networkUtils) {
        super(gson, client, requestBuilder, eventBus, networkUtils);
    }

    public void attach(GalleryContract presenter) {
        this.presenter = presenter;
    }

    public void loadGallery(int id, int page) {
        if (isNetworkAvailable()) {
            getClient().newCall(getRequestBuilder()
                    .url("https://portal.example/api/1.0/gallery/" + id + "?page=" + page)
                    .get()
                    .build()).enqueue(this);
        } else {
            presenter.showMessage(translations.getmNoInternetConnection());
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            // Parsing comes before the status check, so a refused request still yields the
            // server's message.
            GalleryModelData galleryModelData = getGson().fromJson(response.body().string(), GalleryModelData.class);
            if (response.code() == 200 && galleryModelData.isDataNotNull()) {
                // isNextUrl is forwarded as it is, so the presenter decides whether to ask for the
                // following page.
                presenter.showGallery(galleryModelData.getData(), galleryModelData.isNextUrl());
            } else {
                presenter.showMessage(galleryModelData.getMessage());
            }
        } catch (Exception e) {
            presenter.showMessage(translations.getmParseResponseErrorMsg());
            Logger.logException(e);
        }
    }
}
