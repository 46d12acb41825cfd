/*
 * Two-way contract between view and interactor: request methods start like, dislike, post or
 * refresh work, and result methods carry outcomes back. The progress, error, page-loaded and
 * detach hooks come from baseview.BaseView.
 */
package app.likedislike;

import rs.belnerel.core.api.models.response.likeDislikeComment.LikeDislikeModel;
import rs.belnerel.core.api.models.response.post.PostModel;

import baseview.BaseView;

public interface LikeDislikePresenter extends BaseView {

 // Forwarded to the interactor
 void refresh();
 void likeComment(int commentId);
 void dislikeComment(int commentId);
 void loadPost(int postId);

 // Forwarded to the listener
 void showLikeDislike(LikeDislikeModel likeDislikeModel);
 void showPost(PostModel post);
 void showEmpty();
}
