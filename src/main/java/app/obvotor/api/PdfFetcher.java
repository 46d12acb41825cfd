/*
 * Fetches the PDF data for one printed edition by id over HTTP GET and passes the parsed data or
 * an error message to a listener set beforehand. fetchPdf builds the URL, enqueue sends it only
 * when online, and onResponse parses the reply.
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

import rs.belnerel.obvoTor.api.models.response.pdf.PdfDataModel;

import pdf.PdfListener;

public class PdfFetcher extends ApiCallback {

  private PdfListener listener;

  public PdfFetcher(Gson gson, OkHttpClient client, Request.Builder builder, EventBus bus, NetworkUtils utils) {
    super(gson, client, builder, bus, utils);
  }

  private void enqueue(Request request) {
    if (isNetworkAvailable()) {
      getClient().newCall(request).enqueue(this);
    } else {
      listener.onError(translations.getmNoInternetConnection());
    }
  }

  public void fetchPdf(int id) {
    String link = "https://publisher.example/api/1.0/printed-edition/obvoTorId/pdf";

    // For example, id 7 replaces obvoTorId, so the path ends in /printed-edition/7/pdf. The reply
    // is read as JSON into PdfDataModel, not as raw file bytes.
    link = link.replace("obvoTorId", String.valueOf(id));

    Request request = getRequestBuilder().url(link).get().build();

    enqueue(request);
  }

  public void setListener(PdfListener listener) {
    this.listener = listener;
  }

  @Override
  public void onResponse(Call call, Response response) {
    try {
      PdfDataModel dataModel = getGson().fromJson(response.body().string(), PdfDataModel.class);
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
