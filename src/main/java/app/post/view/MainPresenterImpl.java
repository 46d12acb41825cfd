package app.post.view;

import rs.belnerel.core.api.models.response.post.BasePostModel;

import app.post.interactor.MainInteractor;

public class MainPresenterImpl   implements    MainPresenter {


    private MainView navigator;
    private MainInteractor interactor;


    public MainPresenterImpl(MainView navigator,
            MainInteractor interactor) {
        this.navigator = navigator;

        this.interactor = interactor;
        // Hands itself to the interactor in the constructor, before any load or open call can be
        // made.
        this.interactor.setPresenter(this);
    }

    @Override
    public void showMessage(String message) {
        navigator.onPageSelected(message);
    }

    @Override
    public void start() {
        // Starts the post load through the interactor; nothing is displayed here.
        interactor.loadPosts();
    }

    @Override
    public void clearPosts() {
        navigator.onPageRefresh();
    }

    @Override
    public void showPost(BasePostModel post) {
        navigator.onPostSelected(post);
    }


    @Override
    public void stop() {
        interactor.cancelPendingCalls();
    }

    @Override
    public void handlePurchase(String postID,String type) {
        interactor.verifyPayment(postID,type);
    }
}
