/*
 * Gallery screen module that keeps the view passed in and builds a fresh interactor and presenter
 * on each call. Any caching is left to whoever calls it.
 */
package module;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import app.gallery.GalleryPresenter;
import app.gallery.GalleryView;
import app.gallery.interactor.GalleryInteractor;
import app.network.NetworkUtils;

/**
 * Gallery screen module: holds the screen and builds its request class and presenter.
 */
public class GalleryModule {
    private GalleryView view;

    public GalleryModule(GalleryView view) {
        this.view = view;
    }

    public GalleryView provideView() {
        return view;
    }

    public GalleryInteractor provideInteractor(Gson gson, OkHttpClient client, Request.Builder builder, EventBus eventBus, NetworkUtils networkUtils) {
        return new GalleryInteractor(gson, client, builder, eventBus, networkUtils);
    }

    /**
     * Takes the view as a parameter rather than reading the field, so the caller decides which
     * view instance the presenter gets.
     */
    public GalleryPresenter providePresenter(GalleryView view, GalleryInteractor interactor) {
        return new GalleryPresenter(view, interactor);
    }
}
