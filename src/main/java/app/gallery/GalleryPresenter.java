/*
 * Presenter that passes gallery page requests to the interactor and routes results back to the
 * view, with showGallery mapped to onGalleryLoaded and showMessage mapped to showError. It
 * registers itself with the interactor on construction. detachView only cancels the interactor's
 * pending calls.
 */
package app.gallery;

import app.gallery.interactor.GalleryInteractor;

import rs.belnerel.gallery.api.models.response.GalleryModel;

public class GalleryPresenter implements GalleryContract {
    private GalleryView view;
    private GalleryInteractor interactor;

    public GalleryPresenter(GalleryView view, GalleryInteractor interactor) {
        this.view = view;
        this.interactor = interactor;

        // Registration happens before any loadGallery call can be made, so the interactor always
        // has this presenter to answer to.
        interactor.attach(this);
    }

    @Override
    public void showGallery(GalleryModel galleryModel, boolean hasMore) {
        view.onGalleryLoaded(galleryModel, hasMore);
    }

    @Override
    public void loadGallery(int id, int page) {
        interactor.loadGallery(id, page);
    }

    @Override
    public void showMessage(String message) {
        view.showError(message);
    }

    @Override
    public void detachView() {
        interactor.cancelPendingCalls();
    }
}
