package app.post.view;

import rs.belnerel.core.api.models.response.post.BasePostModel;

import app.post.interactor.PostInteractor;

public class PostPresenter   implements    AddCommentPresenterImpl {


    private PostNavigator navigator;
    private PostInteractor interactor;


    public PostPresenter(PostNavigator navigator,
            PostInteractor interactor) {
        this.navigator = navigator;

        this.interactor = interactor;
        // Hands itself to the interactor in the constructor, before any load or open call can be
        // made.
        this.interactor.setPresenter(this);
    }

    @Override
    public void showMessage(String message) {
        navigator.showMessage(message);
    }

    @Override
    public void showLoading() {
        // Starts the post load through the interactor; nothing is displayed here.
        interactor.loadPosts();
    }

    @Override
    public void clearPosts() {
        navigator.clearPosts();
    }

    @Override
    public void showPost(BasePostModel post) {
        navigator.showPost(post);
    }


    @Override
    public void loadMore() {
        interactor.loadMorePosts();
    }

    @Override
    public void openPost(String postID,String type) {
        interactor.openPost(postID,type);
    }
}
