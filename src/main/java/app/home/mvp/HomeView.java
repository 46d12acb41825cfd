/*
 * Screen operations driven by HomePresenterImpl: showing categories, content, user and messages,
 * toggling loading, and the offline state and message set by loadData.
 */
package app.home.mvp;

import rs.belnerel.core.api.models.response.user.UserModel;
import rs.belnerel.home.api.models.response.categories.CategoryDataModel;

public interface HomeView {
    void showCategories(CategoryDataModel items);
    void showContent();
    void showUser(UserModel user);
    void showOfflineMessage();
    void showOfflineState();
    void showMessage(String message);
    void showLoading();
    void hideLoading();
}
