/*
 * Holds the PdfService passed to its constructor and builds the PDF fetcher and listener from
 * parts that callers hand in. ClientFactory calls createClient, ApiServiceFactory calls
 * createApiImpl, and ApiServiceProviderFactory reads the stored service through getApiService.
 */
package app.di.factories;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import app.network.NetworkUtils;
import app.obvotor.api.PdfFetcher;
import pdf.PdfListener;
import pdf.PdfListenerImpl;
import pdf.PdfService;

// Supplies the PDF service together with its listener and fetcher.
public class ApiModule {

    private PdfService apiService;

    public ApiModule(PdfService apiService) {
        this.apiService = apiService;
    }

    /**
     * Returns a new listener on every call; nothing is cached here.
     */
    PdfListener createApiImpl(PdfService apiService, PdfFetcher client) {
        return new PdfListenerImpl(apiService, client);
    }

    PdfFetcher createClient(Gson gson, OkHttpClient okHttpClient, Request.Builder requestBuilder,
                            EventBus eventBus, NetworkUtils networkUtils) {
        return new PdfFetcher(gson, okHttpClient, requestBuilder, eventBus, networkUtils);
    }

    PdfService getApiService() {
        return apiService;
    }
}
