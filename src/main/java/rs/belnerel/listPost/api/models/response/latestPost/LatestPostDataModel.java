/*
 * Specializes the paginated data wrapper so the payload of each page is a list of base post
 * models.
 */
package rs.belnerel.listPost.api.models.response.latestPost;

import java.util.List;

import rs.belnerel.core.api.models.base.AbstractPaginatedDataModel;
import rs.belnerel.core.api.models.response.post.BasePostModel;

public class LatestPostDataModel extends AbstractPaginatedDataModel<List<BasePostModel>> {
}
