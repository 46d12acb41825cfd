package app.post.view;

import rs.belnerel.core.api.models.response.post.BasePostModel;

/**
 * Presenter calls for the post list; MainPresenterImpl implements each one.
 */
public interface MainPresenter {

    void showMessage(String message);
    void start();
    void clearPosts();
    void showPost(BasePostModel post);
    void stop();
    void handlePurchase(String postID,String type);



}
