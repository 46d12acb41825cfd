package app.gallery;

import app.gallery.interactor.GalleryInteractor;

import rs.belnerel.gallery.api.models.response.GalleryModel;

public class GalleryPresenter implements GalleryContract {
    private GalleryView view;
    /**
     * Despite the name, this holds the interactor that receives paging and cancel requests.
     */
    private GalleryInteractor presenter;

    public GalleryPresenter(GalleryView view, GalleryInteractor presenter) {
        this.view = view;
        this.presenter = presenter;

        // Called last, after both fields are set, because this leaves the constructor here.
        presenter.attach(this);
    }

    @Override
    public void showGallery(GalleryModel galleryModel, boolean isRefreshing) {
        view.onGalleryLoaded(galleryModel, isRefreshing);
    }

    @Override
    public void loadGallery(int pagePositionStart, int count) {
        presenter.loadGallery(pagePositionStart, count);
    }

    @Override
    public void showMessage(String message) {
        view.showError(message);
    }

    @Override
    public void detachView() {
        presenter.cancelPendingCalls();
    }
}
