/*
 * Wraps a comment from the API with two extra boolean flags, like and dislike, which start false
 * and change only through their setters. The constructor copies the given CommentModel through its
 * public constructor.
 */
package rs.belnerel.comment.ui.adapters.models;

import rs.belnerel.core.api.models.response.comment.CommentModel;

public class CommentAdapterModel extends CommentModel {


    private boolean isLike = false;
    private boolean isDislike = false;

    /**
     * Reads all seven values of the source model through its getters, so a null argument throws
     * NullPointerException on the first call.
     */
    public CommentAdapterModel(CommentModel commentModel) {
        super(commentModel.getId(), commentModel.getNick(), commentModel.getEmail(), commentModel.getContent(), commentModel.getLikeCount(), commentModel.getDislikeCount(), commentModel.getPublishedAt());
    }

    public boolean isDislike() {
        return isDislike;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setDislike(boolean dislike) {
        isDislike = dislike;
    }

    public void setLike(boolean like) {
        isLike = like;
    }
}
