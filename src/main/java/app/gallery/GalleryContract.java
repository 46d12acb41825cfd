package app.gallery;

import rs.belnerel.gallery.api.models.response.GalleryModel;

/**
 * View callbacks plus paging and cancel actions handled by the interactor.
 */
public interface GalleryContract {
    void showGallery(GalleryModel galleryModel, boolean hasMore);

    void loadGallery(int id, int page);

    void showMessage(String message);

    void detachView();
}
