package mvp;

/**
 * Loading state shared by the add-comment screen and its presenter.
 */
public interface BaseView {

    /**
     * Only the loading toggle is declared here; each screen adds its own result methods.
     */
    void showLoading();

    void hideLoading();
}
