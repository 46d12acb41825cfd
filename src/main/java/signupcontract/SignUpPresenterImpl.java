/*
 * Validates a sign-up form, pushes every field's result to the view, and sends the form through
 * SignUpRequest only when no field has an error. The request reports back through onSuccess or
 * onError, and each of these first hides the progress shown before sending.
 */
package signupcontract;

import app.common.Validator;
import requests.SignUpRequest;

import rs.belnerel.signUp.api.models.post.SignUpPostModel;

public class SignUpPresenterImpl implements SignUpPresenter {
    private SignUpView view;
    private SignUpRequest request;

    public SignUpPresenterImpl(SignUpView view, SignUpRequest request) {
        this.view = view;
        this.request = request;
        // The presenter registers itself so the request can call its onSuccess and onError.
        request.setPresenter(this);
    }

    /**
     * Each field shows its error (or clears it); the form is sent only when all pass.
     */
    @Override
    public void signUp(SignUpPostModel model) {
        String firstNameError = Validator.validateFirstName(model.getFirstName());
        String lastNameError = Validator.validateLastName(model.getLastName());
        String emailError = Validator.validateEmail(model.getEmail());
        String passwordError = Validator.validatePassword(model.getPassword());
        String confirmError = Validator.validatePasswordMatch(model.getPassword(), model.getPasswordConfirmation());
        // All five results are pushed, empty ones too, so a field corrected since the last attempt
        // loses its old error.
        view.showFirstNameError(firstNameError);
        view.showLastNameError(lastNameError);
        view.showEmailError(emailError);
        view.showPasswordError(passwordError);
        view.showConfirmPasswordError(confirmError);
        // One check covers all five: the joined text is empty only when each validator returned an
        // empty string, so any single non-empty message stops the send.
        if ((firstNameError + lastNameError + emailError + passwordError + confirmError).isEmpty()) {
            view.showProgress();
            request.signUp(model);
        }
    }

    @Override
    public void destroy() {
        request.cancelPendingCalls();
    }

    @Override
    public void onSuccess() {
        view.hideProgress();
        view.onSignUpSuccess();
    }

    @Override
    public void onError(String message) {
        view.hideProgress();
        view.showGeneralError(message);
    }
}
