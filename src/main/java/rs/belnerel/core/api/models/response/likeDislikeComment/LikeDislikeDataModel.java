/*
 * Envelope whose data payload is a single like-or-dislike status result.
 */
package rs.belnerel.core.api.models.response.likeDislikeComment;

import rs.belnerel.core.api.models.base.AbstractDataModel;

public class LikeDislikeDataModel extends AbstractDataModel<LikeDislikeModel> {

}
