package app.post.view;

import rs.belnerel.core.api.models.response.post.BasePostModel;

/**
 * View-side callbacks the presenter forwards messages, a verified payment and the sticky post to.
 */
public interface PostNavigator {

    void showMessage(String message);

    void onPageRefresh();

    void onStickyPost(BasePostModel post);

}
