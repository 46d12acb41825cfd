/*
 * Display contract the home presenter drives with messages and loaded home data.
 */
package home.mvp;

import rs.belnerel.home.api.models.response.home.HomeModel;

public interface HomeView {
    void showMessage(String message);
    void showHome(HomeModel data);
}
