/*
 * Calls accepted by the comment presenter: submit a comment, show a status or error message, and
 * cancel pending requests.
 */
package app.comment.view;

import rs.belnerel.addComment.api.models.post.AddCommentPostModel;
import rs.belnerel.core.api.models.base.StatusDataModel;

import mvp.BaseView;

public interface CommentActions extends BaseView {

    void submitComment(AddCommentPostModel addCommentPostModel);

    void showStatus(StatusDataModel statusDataModel);

    void cancel();

    void showError(String message);

}
