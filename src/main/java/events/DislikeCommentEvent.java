/*
 * Event carrying the comment adapter model to dislike. The constructor stores the reference as
 * given, null included.
 */
package events;

import rs.belnerel.comment.ui.adapters.models.CommentAdapterModel;

public class DislikeCommentEvent {
    private CommentAdapterModel comment;

    public DislikeCommentEvent(CommentAdapterModel comment) {
        this.comment = comment;
    }

    public CommentAdapterModel getComment() {
        return comment;
    }
}
