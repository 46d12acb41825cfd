/*
 * Callbacks that receive like or dislike results, a loaded post, or a failure; the presenter also
 * calls the loading, message and content methods this type gets from BaseView.
 */
package app.likedislike;

import rs.belnerel.core.api.models.response.likeDislikeComment.LikeDislikeModel;
import rs.belnerel.core.api.models.response.post.PostModel;

import views.BaseView;

public interface LikeDislikeListener extends BaseView {
 void onLikeDislikeResult(LikeDislikeModel processingResult);
 void onPostResult(PostModel post);
 void onFailure();
}
