/*
 * Fetches one printed edition by numeric id over HTTP GET and reports either the parsed data or an
 * error message to a listener set beforehand. fetchEdition builds the URL and enqueue sends it
 * only when the network is available. onResponse then parses the body and chooses between success
 * and error.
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

import rs.belnerel.obvoTor.api.models.response.obvoTor.ObvoTorDataModel;

import edition.PrintedEditionListener;

public class ObvoTorFetcher extends ApiCallback {

  private PrintedEditionListener listener;

  public ObvoTorFetcher(Gson gson, OkHttpClient client, Request.Builder builder, EventBus bus, NetworkUtils utils) {
    super(gson, client, builder, bus, utils);
  }

  /**
   * setListener must have run first. When offline, the listener is called at once on the caller's
   * thread; otherwise it is called later from OkHttp's callback thread.
   */
  private void enqueue(Request request) {
    if (isNetworkAvailable()) {
      getClient().newCall(request).enqueue(this);
    } else {
      listener.onError(translations.getmNoInternetConnection());
    }
  }

  public void fetchEdition(int id) {
    String link = "https://publisher.example/api/1.0/printed-edition/obvoTorId";

    // For example, id 42 replaces the obvoTorId placeholder, so the path ends in
    // /printed-edition/42.
    link = link.replace("obvoTorId", String.valueOf(id));

    Request request = getRequestBuilder().url(link).get().build();

    enqueue(request);
  }

  public void setListener(PrintedEditionListener listener) {
    this.listener = listener;
  }

  @Override
  public void onResponse(Call call, Response response) {
    try {
      ObvoTorDataModel dataModel = getGson().fromJson(response.body().string(), ObvoTorDataModel.class);
      if (response.code() == 200 && dataModel.isDataNotNull()) {
        listener.onSuccess(dataModel.getData());
      } else {
        listener.onError(dataModel.getMessage());
      }
    } catch (Exception e) {
      listener.onError(translations.getmParseResponseErrorMsg());
      Logger.log(e);
    }
  }

}
