package commentspresenter;

import app.utils.EventType;

import rs.belnerel.core.api.models.response.comment.CommentDataModel;

/**
 * Comment list presenter: the screen asks for pages, CommentListRequest reports back.
 */
public interface CommentsPresenter {

    void loadComments(int postId, int page, EventType orderType);

    void onDestroy();

    void showComments(CommentDataModel commentDataModel);

    void showError(String message);
}
