package app.comment;

import app.comment.interactor.CommentLikeInteractor;

import rs.belnerel.core.api.models.response.likeDislikeComment.LikeDislikeModel;

public class CommentLikePresenter implements CommentLikeContract {

    /**
     * Despite the name, this holds the interactor; every action is delegated to it.
     */
    private CommentLikeInteractor presenter;
    private CommentLikeView view;

    public CommentLikePresenter(CommentLikeView view, CommentLikeInteractor presenter) {
        this.view = view;
        this.presenter = presenter;
        // Called last, after both fields are set, because this leaves the constructor here.
        presenter.attach(this);
    }

    @Override
    public void showMessage(String msg) {
        view.showMessage(msg);
    }

    @Override
    public void refresh() {
        presenter.refresh();
    }

    @Override
    public void showLikeDislikeResult(LikeDislikeModel result) {
        view.showLikeDislikeResult(result);
    }

    @Override
    public void likeComment(int id) {
        presenter.like(id);
    }

    @Override
    public void dislikeComment(int id) {
        presenter.dislike(id);
    }
}
