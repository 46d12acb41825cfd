/*
 * Operations of the home presenter: HomePresenterImpl passes loadData, refresh, activateUser,
 * fetchUser and start to the interactor, and every show or hide call to the view.
 */
package app.home.mvp;

import rs.belnerel.home.api.models.response.categories.CategoryDataModel;
import rs.belnerel.core.api.models.response.user.UserModel;
import rs.belnerel.welcome.api.models.post.UserActivate;

public interface HomePresenter {
    void showCategories(CategoryDataModel items);
    void showContent();
    void loadData();
    void refresh();
    void activateUser(UserActivate userActivate);
    void fetchUser();
    void showUser(UserModel user);
    void showMessage(String message);
    void start();
    void showLoading();
    void hideLoading();

}
