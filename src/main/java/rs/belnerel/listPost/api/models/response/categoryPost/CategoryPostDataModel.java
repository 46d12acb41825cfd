/*
 * Specializes the paginated data wrapper so its payload is a single category post model.
 */
package rs.belnerel.listPost.api.models.response.categoryPost;

import rs.belnerel.core.api.models.base.AbstractPaginatedDataModel;

public class CategoryPostDataModel extends AbstractPaginatedDataModel<CategoryPostModel> {
}
