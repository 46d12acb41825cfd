/*
 * Paginated envelope whose payload is a list of comments, with the next-page link inherited.
 */
package rs.belnerel.core.api.models.response.comment;

import java.util.List;

import rs.belnerel.core.api.models.base.AbstractPaginatedDataModel;

public class CommentDataModel extends AbstractPaginatedDataModel<List<CommentModel>> {

}
