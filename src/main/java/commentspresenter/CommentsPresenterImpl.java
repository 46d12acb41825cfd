/*
 * Connects the comment list screen with CommentListRequest: the screen's page requests go straight
 * to the request class, whose results come back to this object as its listener and are turned into
 * list rows for the screen.
 */
package commentspresenter;

import app.comments.CommentListRequest;
import app.utils.EventType;

import java.util.ArrayList;
import java.util.List;

import rs.belnerel.comment.ui.adapters.models.CommentAdapterModel;
import rs.belnerel.core.api.models.response.comment.CommentDataModel;
import rs.belnerel.core.api.models.response.comment.CommentModel;

public class CommentsPresenterImpl implements CommentsPresenter {
    private CommentsView view;
    private CommentListRequest request;

    public CommentsPresenterImpl(CommentsView view, CommentListRequest request) {
        this.view = view;
        this.request = request;
        // Registering here, in the constructor, is what makes showComments and showError reach
        // this presenter; without it the results would have no receiver.
        request.setListener(this);
    }

    @Override
    public void loadComments(int postId, int page, EventType orderType) {
        request.loadComments(postId, page, orderType);
    }

    @Override
    public void onDestroy() {
        // Only cancels pending requests; the view and listener links stay set.
        request.cancelPendingCalls();
    }

    @Override
    public void showComments(CommentDataModel commentDataModel) {
        // The list shows CommentAdapterModel rows, which carry the vote state.
        List<CommentAdapterModel> comments = new ArrayList<>();
        for (CommentModel commentModel : commentDataModel.getData()) {
            comments.add(new CommentAdapterModel(commentModel));
        }
        view.showComments(comments, commentDataModel.isNextUrl());
    }

    @Override
    public void showError(String message) {
        view.onError(message);
    }
}
