package app.gallery;

import rs.belnerel.gallery.api.models.response.GalleryModel;

/**
 * View callbacks plus paging and cancel actions handled by the interactor.
 */
public interface GalleryContract {
    void showGallery(GalleryModel galleryModel, boolean isRefreshing);

    void loadGallery(int pagePositionStart, int count);

    void showMessage(String message);

    void detachView();
}
