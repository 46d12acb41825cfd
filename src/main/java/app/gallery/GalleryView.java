/*
 * Callbacks for a loaded gallery page with a more-pages flag, and for errors.
 */
package app.gallery;

import rs.belnerel.gallery.api.models.response.GalleryModel;

public interface GalleryView {

    void onGalleryLoaded(GalleryModel galleryModel, boolean hasMore);

    void showError(String message);

}
