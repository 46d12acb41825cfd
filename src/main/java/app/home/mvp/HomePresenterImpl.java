/*
 * Sits between a HomeView and a HomeInteractor: requests for data go to the interactor, and the
 * show and hide methods pass results, messages and loading state straight on to the view
 * unchanged. The only decision it makes is in loadData, which checks connectivity before any
 * request is made.
 */
package app.home.mvp;

import app.home.interactor.HomeInteractor;

import app.network.NetworkUtils;

import rs.belnerel.home.api.models.response.categories.CategoryDataModel;
import rs.belnerel.core.api.models.response.user.UserModel;
import rs.belnerel.welcome.api.models.post.UserActivate;

public class HomePresenterImpl implements HomePresenter {
    private HomeView view;
    private HomeInteractor interactor;
    private NetworkUtils networkState;

    public HomePresenterImpl(HomeView homeView, HomeInteractor homeInteractor, NetworkUtils networkState) {
        view = homeView;
        interactor = homeInteractor;
        // The interactor receives this presenter during construction, so a null interactor throws
        // NullPointerException here.
        interactor.setPresenter(this);
        this.networkState = networkState;
    }

    @Override
    public void showCategories(CategoryDataModel items) {
        view.showCategories(items);
    }

    @Override
    public void showContent() {
        view.showContent();
    }

    @Override
    public void loadData() {
        // Offline, no request reaches the interactor; the view is put into its offline state and
        // then shown the offline message.
        if (NetworkUtils.isOnline()) {
            interactor.loadData();
        } else {
            view.showOfflineState();
            view.showOfflineMessage();
        }
    }

    @Override
    public void refresh() {
        interactor.refresh();
    }

    @Override
    public void activateUser(UserActivate userActivate) {
        interactor.activateUser(userActivate);
    }

    @Override
    public void fetchUser() {
        interactor.fetchUser();
    }

    @Override
    public void showUser(UserModel user) {
        view.showUser(user);
    }

    @Override
    public void showMessage(String message) {
        view.showMessage(message);
    }

    @Override
    public void start() {
        interactor.start();
    }

    @Override
    public void showLoading() {
        view.showLoading();
    }

    @Override
    public void hideLoading() {
        view.hideLoading();
    }

}
