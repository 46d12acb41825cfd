/*
 * Paginated response wrapper whose data type is GalleryModel; it adds nothing to its generic base.
 */
package rs.belnerel.gallery.api.models.response;

import rs.belnerel.core.api.models.base.AbstractPaginatedDataModel;

public class GalleryModelData extends AbstractPaginatedDataModel<GalleryModel> {
}
