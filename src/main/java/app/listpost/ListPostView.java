package app.listpost;

import rs.belnerel.listPost.api.models.response.categoryPost.CategoryPostDataModel;
import rs.belnerel.listPost.api.models.response.latestPost.LatestPostDataModel;

/**
 * Post-list presenter: the list screen's requests, and the results the repository pushes.
 */
public interface ListPostView {
    void showMessage(String message);

    void detachView();

    void showLatestPosts(LatestPostDataModel latestPostDataModel);

    void fetchCategoryPosts(int page, int categoryId);

    void fetchLatestPosts(int page);

    void showCategoryPosts(CategoryPostDataModel categoryPostDataModel);

    void fetchSpecialPosts(int page);
}
