package rs.belnerel.search.api.models.response;

import java.util.List;

import rs.belnerel.core.api.models.base.AbstractPaginatedDataModel;
import rs.belnerel.core.api.models.response.post.BasePostModel;

/**
 * Paginated response whose data is one page of found posts.
 */
public class SearchPostDataModel extends AbstractPaginatedDataModel<List<BasePostModel>> {
}
