/*
 * Validates a comment form and sends valid submissions to a CommentPoster. The constructor
 * registers this presenter with the poster, so the poster's loading, status and error callbacks
 * land here and are passed on to the CommentView. That view also receives the field error from
 * each validator that fails.
 */
package app.comment.view;

import android.util.Patterns;

import app.comment.api.CommentPoster;

import rs.belnerel.MainApplication;
import rs.belnerel.addComment.api.models.post.AddCommentPostModel;
import rs.belnerel.core.api.models.base.StatusDataModel;
import rs.belnerel.welcome.api.models.response.TranslateModel;

public class CommentPresenter implements CommentActions {
    private CommentPoster interactor;
    private CommentView view;
    /**
     * Read once when the presenter is built; every error text the validators show comes from it.
     */
    private TranslateModel translations = MainApplication.getTranslateModel();

    public CommentPresenter(CommentView view, CommentPoster interactor) {
        this.view = view;
        this.interactor = interactor;
        interactor.setView(this);
    }

    @Override
    public void showLoading() {
        view.showLoading();
    }

    @Override
    public void showError(String message) {
        view.showMessage(message);
    }

    @Override
    public void cancel() {
        interactor.cancelPendingCalls();
    }

    public boolean validateContent(String content) {
        // Accepts 5 to 499 characters: a 5-character text passes, 4 fails, and exactly 500 fails
        // because the upper bound is exclusive.
        if (content.length() < 5 || content.length() >= 500) {
            view.showContentError(translations.getmAddCommentFragmentRequestContentRequired());
            return false;
        }
        return true;
    }

    public boolean validateEmail(String email) {
        // Empty input gets the 'required' message; non-empty input that fails Android's
        // EMAIL_ADDRESS pattern, such as 'name', gets the 'wrong format' message.
        if (email.length() > 0) {
            if (Patterns.EMAIL_ADDRESS.matcher(email).matches()){
                view.showEmailError("");
                return true;
            }
            view.showEmailError(translations.getmAddCommentFragmentRequestEmailWrongFormat());
            return false;
        }else {
            view.showEmailError(translations.getmAddCommentFragmentRequestEmailRequired());
            return false;
        }
    }

    public boolean validateName(String name) {
        // A name made only of spaces passes, because submitComment hands it over untrimmed.
        if (name.length() > 0) {
            return true;
        }else {
            view.showNameError(translations.getmAddCommentFragmentRequestNameRequired());
            return false;
        }
    }

    @Override
    public void submitComment(AddCommentPostModel addCommentPostModel) {
        // Validation stops at the first invalid field
        if (validateName(addCommentPostModel.getName())
                && validateEmail(addCommentPostModel.getEmail())
                && validateContent(addCommentPostModel.getContent().trim())) {
            // Content is trimmed only for the length check, so '  hi  ' counts as 2 characters and
            // fails, while the model sent here is not altered by the trim.
            interactor.addComment(addCommentPostModel);
        }
    }

    @Override
    public void hideLoading() {
        view.hideLoading();
    }

    @Override
    public void showStatus(StatusDataModel statusDataModel) {
        view.showStatus(statusDataModel);
    }
}
