package baseview;

/**
 * Presenter side of the post screen: progress and errors from the request class, and the
 * screen's page-loaded and detach calls.
 */
public interface BaseView {

    void showProgress();

    void hideProgress();

    void onError(String error);

    void onPageLoaded();

    void detachView();
}
