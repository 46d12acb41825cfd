/*
 * Holds the report screen and builds the pair it needs. provideInteractor makes an
 * AddUserPostInteractor from the shared Gson, client, request builder, event bus and network
 * check. providePresenter joins that interactor to the view in AddUserPostPresenterImpl. Each call
 * makes a new object, and InteractorFactory, PresenterFactory and AccessorFactory call these
 * package-private methods.
 */
package postmodule;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import app.adduserpost.AddUserPostPresenter;
import app.adduserpost.AddUserPostPresenterImpl;
import app.adduserpost.AddUserPostView;
import app.network.NetworkUtils;
import r4.AddUserPostInteractor;

/**
 * Citizen-report form module: holds the screen and builds its request class and presenter.
 */
public class AddUserPostModule {
    private AddUserPostView view;

    public AddUserPostModule(AddUserPostView view) {
        this.view = view;
    }

    AddUserPostView provideView() {
        return view;
    }

    AddUserPostInteractor provideInteractor(Gson gson, OkHttpClient client, Request.Builder builder, EventBus eventBus, NetworkUtils networkUtils) {
        return new AddUserPostInteractor(gson, client, builder, eventBus, networkUtils);
    }

    AddUserPostPresenter providePresenter(AddUserPostView view, AddUserPostInteractor interactor) {
        return new AddUserPostPresenterImpl(view, interactor);
    }
}
