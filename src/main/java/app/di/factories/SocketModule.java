/*
 * Stores one ObvoTorListService from its constructor and creates the list fetcher and listener on
 * demand. SocketClientFactory calls createSocketClient, SocketFactory calls createSocketImpl, and
 * SocketServiceProviderFactory reads the stored service through getSocketService.
 */
package app.di.factories;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import app.network.NetworkUtils;
import app.obvotor.api.ObvoTorListFetcher;
import editionlist.ObvoTorListListener;
import editionlist.ObvoTorListListenerImpl;
import editionlist.ObvoTorListService;

// Supplies the printed edition list service together with its listener and fetcher.
public class SocketModule {

    private ObvoTorListService socketService;

    public SocketModule(ObvoTorListService socketService) {
        this.socketService = socketService;
    }

    /**
     * Wraps whatever service and fetcher it is given in a new ObvoTorListListenerImpl; it does not
     * read the stored field.
     */
    ObvoTorListListener createSocketImpl(ObvoTorListService socketService, ObvoTorListFetcher client) {
        return new ObvoTorListListenerImpl(socketService, client);
    }

    ObvoTorListFetcher createSocketClient(Gson gson, OkHttpClient okHttpClient, Request.Builder requestBuilder,
                                                 EventBus eventBus, NetworkUtils networkUtils) {
        return new ObvoTorListFetcher(gson, okHttpClient, requestBuilder, eventBus, networkUtils);
    }

    ObvoTorListService getSocketService() {
        return socketService;
    }

}
