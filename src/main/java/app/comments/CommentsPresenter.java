package app.comments;

import rs.belnerel.core.api.models.response.comment.CommentDataModel;

/**
 * Receives the result of a comments page request.
 */
public interface CommentsPresenter {

    /**
     * Gets the parsed page when the request succeeds; showError gets the message otherwise.
     */
    void showComments(CommentDataModel commentDataModel);

    void showError(String message);
}
