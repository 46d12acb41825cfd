/*
 * Relays calls both ways: requests from the view go to the interactor, and the interactor's
 * results go to the listener. The constructor registers this presenter with the interactor, so
 * callbacks can arrive as soon as the first request is made.
 */
package app.likedislike;

import likedislikeinteractor.LikeDislikeInteractor;

import rs.belnerel.core.api.models.response.likeDislikeComment.LikeDislikeModel;
import rs.belnerel.core.api.models.response.post.PostModel;

public class LikeDislikePresenterImpl implements LikeDislikePresenter {

  private LikeDislikeListener listener;
  private LikeDislikeInteractor interactor;

  public LikeDislikePresenterImpl(
          LikeDislikeListener listener,
          LikeDislikeInteractor interactor
  ) {
   this.listener = listener;
   this.interactor = interactor;

   // Registration happens in the constructor, before any request, so the interactor always has a
   // presenter to report to.
   this.interactor.setPresenter(this);
  }

  @Override
  public void refresh() {
   this.interactor.refresh();
  }

  @Override
  public void likeComment(int commentId) {
   this.interactor.likeComment(commentId);
  }

  @Override
  public void dislikeComment(int commentId) {
   this.interactor.dislikeComment(commentId);
  }

  @Override
  public void loadPost(int postId) {
   this.interactor.loadPost(postId);
  }

  @Override
  public void showLikeDislike(LikeDislikeModel likeDislikeModel) {
   this.listener.onLikeDislikeResult(likeDislikeModel);
  }

  @Override
  public void showPost(PostModel post) {
   this.listener.onPostResult(post);
  }

  @Override
  public void showEmpty() {
   // An empty result is reported to the listener as a failure.
   this.listener.onFailure();
  }

  @Override
  public void showProgress() {
   listener.showLoading();
  }

  @Override
  public void onError(String error) {
   listener.showMessage(error);
  }

  /**
   * hideProgress and onPageLoaded both end in showContent on the listener.
   */
  @Override
  public void hideProgress() {
   listener.showContent();
  }

  @Override
  public void onPageLoaded() {
   listener.showContent();
  }

  @Override
  public void detachView() {
   // Only pending interactor calls are cancelled; the listener reference is kept.
   interactor.cancelPendingCalls();
  }
 }
