/*
 * Presenter contract for changing a password: submitting the form, reporting request outcomes and
 * detaching from the view.
 */
package changepassword;

import rs.belnerel.changePassword.api.models.post.ChangePasswordPostModel;

public interface ChangePasswordPresenter {
    void submit(ChangePasswordPostModel body);
    void onError(String message);
    void detachView();
    void onResponseReceived();

    void onSuccess();
}
