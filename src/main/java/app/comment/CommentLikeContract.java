/*
 * Declares the calls a comment-like presenter takes: display callbacks for a message or a
 * like/dislike result, and refresh, like and dislike actions keyed by comment id.
 */
package app.comment;

import rs.belnerel.core.api.models.response.likeDislikeComment.LikeDislikeModel;

public interface CommentLikeContract {
    void showMessage(String msg);

    void refresh();

    void showLikeDislikeResult(LikeDislikeModel result);

    void likeComment(int id);

    void dislikeComment(int id);
}
