package app.listpost;

import rs.belnerel.listPost.api.models.response.categoryPost.CategoryPostDataModel;
import rs.belnerel.listPost.api.models.response.latestPost.LatestPostDataModel;

/**
 * Callbacks the repository layer uses to push results and user actions to the presenter.
 */
public interface ListPostView {
    void showMessage(String message);

    void retry();

    void showLatestPosts(LatestPostDataModel latestPostDataModel);

    /**
     * The position is saved per category, so each tab can restore its own scroll.
     */
    void setScrollPosition(int categoryId, int position);

    void onPostClick(int id);

    void showCategoryPosts(CategoryPostDataModel categoryPostDataModel);

    void onTabSelected(int categoryId);
}
