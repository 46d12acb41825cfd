/*
 * Presenter contract: load home data, relay messages, cancel work on detach.
 */
package home.mvp;

import rs.belnerel.home.api.models.response.home.HomeDataModel;

public interface HomePresenter {
    void showMessage(String message);
    void detachView();
    void onDataLoaded(HomeDataModel data);
    void loadHome();
}
