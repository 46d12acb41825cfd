/*
 * Holds one list-post display and builds the objects that the provider factories hand out.
 * createPresenter makes a new ListPostPresenter on each call, createService makes a new
 * ServiceFactory from the five network collaborators, and getView returns the display given to the
 * constructor.
 */
package cydeVel;

import org.greenrobot.eventbus.EventBus;
import com.google.gson.Gson;

import app.listpost.ListPostDisplay;
import app.listpost.ListPostPresenter;
import app.listpost.ListPostView;
import app.network.NetworkUtils;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import app.post.remote.ServiceFactory;

/**
 * Holds the list-post view and builds the presenter and service factory handed out by
 * the provider factories.
 */
public class NetworkModule {

    private ListPostDisplay view;

    public NetworkModule(ListPostDisplay aView) {
        view = aView;
    }

    ListPostView createPresenter(ListPostDisplay aView, ServiceFactory aServiceFactory) {
        return new ListPostPresenter(aView, aServiceFactory);
    }

    ServiceFactory createService(Gson aGson, OkHttpClient aClient, Request.Builder aRequestBuilder, EventBus aEventBus, NetworkUtils aNetUtils) {
        return new ServiceFactory(aGson, aClient, aRequestBuilder, aEventBus, aNetUtils);
    }

    ListPostDisplay getView() {
        return view;
    }
}
