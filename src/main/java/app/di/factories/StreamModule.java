/*
 * Keeps one PrintedEditionService from its constructor and builds the edition fetcher and listener
 * when asked. StreamClientFactory calls createStreamClient, StreamFactory calls createStreamImpl,
 * and StreamServiceProviderFactory reads the stored service through getStreamService.
 */
package app.di.factories;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import app.network.NetworkUtils;
import app.obvotor.api.ObvoTorFetcher;
import edition.PrintedEditionListener;
import edition.PrintedEditionListenerImpl;
import edition.PrintedEditionService;

// Supplies the printed edition service together with its listener and fetcher.
public class StreamModule {

    private PrintedEditionService streamService;

    public StreamModule(PrintedEditionService streamService) {
        this.streamService = streamService;
    }

    /**
     * Uses the service passed in, not the stored field, and returns a new
     * PrintedEditionListenerImpl each time.
     */
    PrintedEditionListener createStreamImpl(PrintedEditionService streamService, ObvoTorFetcher client) {
        return new PrintedEditionListenerImpl(streamService, client);
    }

    ObvoTorFetcher createStreamClient(Gson gson, OkHttpClient okHttpClient, Request.Builder requestBuilder,
                                           EventBus eventBus, NetworkUtils networkUtils) {
        return new ObvoTorFetcher(gson, okHttpClient, requestBuilder, eventBus, networkUtils);
    }

    PrintedEditionService getStreamService() {
        return streamService;
    }
}
