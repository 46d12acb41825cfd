/*
 * Display callbacks the presenter forwards to: a text message and a like/dislike result.
 */
package app.comment;

import rs.belnerel.core.api.models.response.likeDislikeComment.LikeDislikeModel;

public interface CommentLikeView {

    void showMessage(String msg);

    void showLikeDislikeResult(LikeDislikeModel result);

}
