package app.post.view;

import rs.belnerel.core.api.models.response.post.BasePostModel;

/**
 * View-side callbacks the presenter forwards messages, clearing and single posts to.
 */
public interface MainView {

    void onPageSelected(String message);

    void onPageRefresh();

    void onPostSelected(BasePostModel post);

}
