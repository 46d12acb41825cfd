package commentspresenter;

import app.utils.EventType;

/**
 * Comment list presenter: the screen asks for pages; CommentListRequest reports back through the
 * app.comments.CommentsPresenter callbacks.
 */
public interface CommentsPresenter extends app.comments.CommentsPresenter {

    void loadComments(int postId, int page, EventType orderType);

    /**
     * Cancels the request's pending calls when the screen goes away.
     */
    void onDestroy();
}
