package w5;

/**
 * Loading state and messages, shared by the add-user-post screen and its presenter.
 */
public interface BaseView {

    void showLoading();

    /**
     * Ends the loading state started by showLoading.
     */
    void hideLoading();

    void showMessage(String message);
}
