/*
 * Checks a password-change form and, once all three checks pass, shows progress and passes the
 * body to the router. The constructor registers this presenter with the router. onError,
 * onResponseReceived and onSuccess then turn outcomes into progress, message and success updates
 * on the view.
 */
package changepassword;

import app.common.Validator;
import changePassword.ChangePasswordCall;

import rs.belnerel.changePassword.api.models.post.ChangePasswordPostModel;

public class ChangePasswordPresenterImpl implements ChangePasswordPresenter {

    private ChangePasswordView view;
    private ChangePasswordCall router;

    public ChangePasswordPresenterImpl(ChangePasswordView view, ChangePasswordCall router) {
        this.view = view;
        this.router = router;
        router.setPresenter(this);
    }

    /**
     * Each check passes its result to the view even when it is empty, and an empty string counts
     * as valid.
     */
    private boolean validatePassword(String password){
        String error = Validator.validatePassword(password);
        this.view.showPasswordError(error);
        return error.isEmpty();
    }

    /**
     * Checks the old password with the same rule that is used for the new one.
     */
    private boolean validateOldPassword(String oldPassword){
        String error = Validator.validatePassword(oldPassword);
        this.view.showOldPasswordError(error);
        return error.isEmpty();
    }

    public boolean validateRepeatPassword(String password, String repeatPassword) {
        String error = Validator.validatePasswordMatch(password, repeatPassword);
        this.view.showRepeatPasswordError(error);
        return error.isEmpty();
    }


    @Override
    public void submit(ChangePasswordPostModel body) {
        // Because && short-circuits, a failed old-password check stops the new and repeat checks
        // from running, so their error displays are not updated.
        if(validateOldPassword(body.getOldPassword()) &&
                validatePassword(body.getPassword()) &&
                validateRepeatPassword(body.getPassword(), body.getRepeatPassword())){
            // Progress shows while the request runs; success is shown only when the server accepts
            // (onSuccess).
            this.view.showProgress();
            router.changePassword(body);
        }
    }

    @Override
    public void onError(String message) {
        // Progress is hidden before the message so the failure is not shown under a spinner.
        view.hideProgress();
        view.showMessage(message);
    }

    @Override
    public void detachView(){
        // Cancels router requests that are still in flight.
        router.cancelPendingCalls();
    }

    @Override
    public void onResponseReceived() {
        // The server has answered: progress is hidden.
        view.hideProgress();
    }

    @Override
    public void onSuccess() {
        view.onPasswordChanged();
    }
}
