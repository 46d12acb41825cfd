/*
 * Screen-side operations the comment presenter drives: field errors for name, email and content,
 * status display and general messages.
 */
package app.comment.view;

import rs.belnerel.core.api.models.base.StatusDataModel;

import mvp.BaseView;

public interface CommentView extends BaseView {

    void showNameError(String error);
    void showEmailError(String error);
    void showContentError(String error);
    void showStatus(StatusDataModel statusDataModel);
    void showMessage(String message);

}
