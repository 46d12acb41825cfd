/*
 * Connects a PostNavigator view with a PostInteractor, in both directions. Calls to start, stop
 * and handlePurchase go into the interactor, while showMessage, clearPosts and showStickyPost,
 * called back through the presenter reference, are relayed to the view.
 */
package app.post.view;

import rs.belnerel.core.api.models.response.post.BasePostModel;

import app.post.interactor.PostInteractor;

public class PostPresenter implements AddCommentPresenterImpl {


    private PostNavigator view;
    private PostInteractor interactor;


    public PostPresenter(PostNavigator view,
            PostInteractor interactor) {
        this.view = view;

        this.interactor = interactor;
        // Registering here gives the interactor its presenter before any other method of this
        // object can be called.
        this.interactor.setPresenter(this);
    }

    @Override
    public void showMessage(String message) {
        view.showMessage(message);
    }

    @Override
    public void start() {
        // Starts the sticky-post load through the interactor; nothing is displayed here.
        interactor.loadStickyPost();
    }

    @Override
    public void clearPosts() {
        // Clearing posts is carried out by the view as a page refresh.
        view.onPageRefresh();
    }

    @Override
    public void showStickyPost(BasePostModel post) {
        view.onStickyPost(post);
    }


    @Override
    public void stop() {
        // Lets the interactor drop work whose results would otherwise come back after the screen
        // stopped.
        interactor.cancelPendingCalls();
    }

    @Override
    public void handlePurchase(String postID,String type) {
        interactor.verifyPayment(postID,type);
    }
}
