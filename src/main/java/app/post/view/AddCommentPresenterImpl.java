package app.post.view;

import rs.belnerel.core.api.models.response.post.BasePostModel;

/**
 * Presenter calls of the main screen; PostPresenter implements each one.
 */
public interface AddCommentPresenterImpl {

    void showMessage(String message);
    void start();
    void clearPosts();
    void showStickyPost(BasePostModel post);
    void stop();
    void handlePurchase(String postID,String type);



}
