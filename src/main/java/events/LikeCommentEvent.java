/*
 * Event carrying the comment adapter model to like. The reference is stored as given and never
 * checked.
 */
package events;

import rs.belnerel.comment.ui.adapters.models.CommentAdapterModel;

public class LikeCommentEvent {
    private CommentAdapterModel comment;

    public LikeCommentEvent(CommentAdapterModel comment) {
        this.comment = comment;
    }

    public CommentAdapterModel getComment() {
        return comment;
    }
}
