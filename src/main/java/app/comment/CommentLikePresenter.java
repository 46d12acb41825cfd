/*
 * Presenter that passes refresh, like and dislike actions to the interactor and forwards messages
 * and like/dislike results to the view. Both collaborators come from the constructor, and the
 * presenter registers itself with the interactor there.
 */
package app.comment;

import app.comment.interactor.CommentLikeInteractor;

import rs.belnerel.core.api.models.response.likeDislikeComment.LikeDislikeModel;

public class CommentLikePresenter implements CommentLikeContract {

    private CommentLikeInteractor interactor;
    private CommentLikeView view;

    public CommentLikePresenter(CommentLikeView view, CommentLikeInteractor interactor) {
        this.view = view;
        this.interactor = interactor;
        // Registering in the constructor lets the interactor call back through this contract from
        // the moment the presenter exists, with no separate attach step.
        interactor.attach(this);
    }

    @Override
    public void showMessage(String msg) {
        view.showMessage(msg);
    }

    @Override
    public void refresh() {
        interactor.refresh();
    }

    @Override
    public void showLikeDislikeResult(LikeDislikeModel result) {
        view.showLikeDislikeResult(result);
    }

    @Override
    public void likeComment(int id) {
        interactor.like(id);
    }

    @Override
    public void dislikeComment(int id) {
        interactor.dislike(id);
    }
}
