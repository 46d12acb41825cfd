/*
 * Envelope whose data payload is a single full post with its details.
 */
package rs.belnerel.core.api.models.response.post;

import rs.belnerel.core.api.models.base.AbstractDataModel;

public class PostDataModel extends AbstractDataModel<PostModel> {

}
