/*
 * Sits between an ApiService and a HomeView: loadHome and detachView call the service, while
 * results come back through onDataLoaded and showMessage to the view.
 */
package home.mvp;

import app.api.ApiService;

import rs.belnerel.home.api.models.response.home.HomeDataModel;

public class HomePresenterImpl implements HomePresenter{

    private HomeView view;
    private ApiService router;

    public HomePresenterImpl(HomeView view, ApiService router) {
        this.view = view;
        this.router = router;
        // Registering here lets the service call back into this presenter.
        this.router.setPresenter(this);
    }

    @Override
    public void showMessage(String message) {
        view.showMessage(message);
    }

    @Override
    public void detachView() {
        router.cancel();
    }

    @Override
    public void onDataLoaded(HomeDataModel data) {
        view.showHome(data.getData());
    }

    @Override
    public void loadHome() {
        router.load();
    }
}
