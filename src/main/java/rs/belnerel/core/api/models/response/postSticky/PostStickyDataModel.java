/*
 * Response wrapper for a sticky post. It is AbstractDataModel specialised to BasePostModel content
 * and adds no members of its own.
 */
package rs.belnerel.core.api.models.response.postSticky;

import rs.belnerel.core.api.models.base.AbstractDataModel;
import rs.belnerel.core.api.models.response.post.BasePostModel;

public class PostStickyDataModel extends AbstractDataModel<BasePostModel> {
}
