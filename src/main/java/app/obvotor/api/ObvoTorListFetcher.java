/*
 * Fetches one page of the printed-edition list over HTTP GET and passes the items, with a flag
 * saying whether there is a next page, to a listener set beforehand. fetchPage builds the URL,
 * enqueue sends it only when online, and onResponse parses the reply and chooses success or error.
 */
package app.obvotor.api;

import com.google.gson.Gson;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import app.network.ApiCallback;
import app.network.NetworkUtils;

import org.greenrobot.eventbus.EventBus;
import logging.Logger;

import rs.belnerel.obvoTor.api.models.response.obvoTorList.ObvoTorListDataModel;

import editionlist.ObvoTorListListener;

public class ObvoTorListFetcher extends ApiCallback {

  private ObvoTorListListener listener;

  public ObvoTorListFetcher(Gson gson, OkHttpClient client, Request.Builder builder, EventBus bus, NetworkUtils utils) {
    super(gson, client, builder, bus, utils);
  }

  /**
   * If the listener is not set, both branches fail: the offline one calls it right away, and the
   * online one calls it later from OkHttp's callback thread.
   */
  private void enqueue(Request request) {
    if (isNetworkAvailable()) {
      getClient().newCall(request).enqueue(this);
    } else {
      listener.onError(translations.getmNoInternetConnection());
    }
  }

  public void fetchPage(int page) {
    String link = "https://publisher.example/api/1.0/printed-edition?&page=pageNumber";

    // For example, page 3 replaces the pageNumber placeholder, so the query ends in page=3. The
    // number is not checked, so zero or a negative value is sent as given.
    link = link.replace("pageNumber", String.valueOf(page));

    Request request = getRequestBuilder().url(link).get().build();

    enqueue(request);
  }

  public void setListener(ObvoTorListListener listener) {
    this.listener = listener;
  }

  @Override
  public void onResponse(Call call, Response response) {
    try {
      ObvoTorListDataModel dataModel = getGson().fromJson(response.body().string(), ObvoTorListDataModel.class);
      if (response.code() == 200 && dataModel.isDataNotNull()) {
        listener.onSuccess(dataModel.getData(), dataModel.isNextUrl());
      } else {
        listener.onError(dataModel.getMessage());
      }
    } catch (Exception e) {
      listener.onError(translations.getmParseResponseErrorMsg());
      Logger.log(e);
    }
  }

}
