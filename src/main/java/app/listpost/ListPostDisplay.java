/*
 * Screen-side callbacks the list presenter uses to show posts, banners and errors.
 */
package app.listpost;

import java.util.List;

public interface ListPostDisplay {

    void showPosts(List feedModelList, boolean isNext);

    void showCategoryWithBanners(List feedModelList, List bannerList, boolean isNext);

    void showError(String message);
}
