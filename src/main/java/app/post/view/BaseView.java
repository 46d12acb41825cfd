/*
 * Three result callbacks a view implements: success, error message, empty.
 */
package app.post.view;

public interface BaseView {
   
    void onSuccess();
    void onError(String message);
    void onEmpty();
}
