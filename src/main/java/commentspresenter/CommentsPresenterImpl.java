package commentspresenter;

import app.comments.CommentListRequest;
import app.utils.EventType;

import rs.belnerel.core.api.models.response.comment.CommentDataModel;

public class CommentsPresenterImpl implements CommentsPresenter {
    private CommentsView view;
    private CommentListRequest request;

    public CommentsPresenterImpl(CommentsView view, CommentListRequest request) {
        this.view = view;
        this.request = request;
        request.setListener(this);
    }

    @Override
    public void loadComments(int postId, int page, EventType orderType) {
        request.loadComments(postId, page, orderType);
    }

    @Override
    public void onDestroy() {
        request.cancelPendingCalls();
    }

    @Override
    public void showComments(CommentDataModel commentDataModel) {
        view.showComments(commentDataModel.getData(), commentDataModel.isNextUrl());
    }

    @Override
    public void showError(String message) {
        view.onError(message);
    }
}
