package views;

/**
 * A screen that shows messages and switches between its loading state and its content.
 */
public interface BaseView {

    void showMessage(String message);

    void showLoading();

    /**
     * Switches from the loading state to the content.
     */
    void showContent();
}
