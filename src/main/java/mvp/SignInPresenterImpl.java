/*
 * Connects SignInView and SignInRequest: the constructor registers the presenter on the request so
 * results come back here. Each action shows loading before it sends, and each result callback
 * hides loading before it updates the screen.
 */
package mvp;

import requests.SignInRequest;

import rs.belnerel.core.api.models.response.user.UserModel;
import rs.belnerel.signIn.api.models.post.resendEmail.ResendEmailPostModel;
import rs.belnerel.signIn.api.models.post.signIn.SignInPostModel;
import rs.belnerel.signIn.api.models.response.signIn.OauthResponseModel;

public class SignInPresenterImpl implements SignInPresenter {
    private SignInView view;
    private SignInRequest request;

    public SignInPresenterImpl(SignInView view, SignInRequest request) {
        this.view = view;
        this.request = request;
        // Registers this instance as the request's presenter; the result callbacks below are
        // reached through that link.
        request.setPresenter(this);
    }

    @Override
    public void signIn(SignInPostModel signInPostModel) {
        view.showLoading();
        request.signIn(signInPostModel);
    }

    @Override
    public void loadUser() {
        view.showLoading();
        request.fetchUser();
    }

    @Override
    public void resendEmail(ResendEmailPostModel resendEmailPostModel) {
        view.showLoading();
        request.resendEmail(resendEmailPostModel);
    }

    @Override
    public void detachView() {
        // Leaves the view field set; detaching here only cancels the request's pending calls.
        request.cancelPendingCalls();
    }

    @Override
    public void onSignedIn(OauthResponseModel oauthResponse) {
        view.hideLoading();
        view.onOauthResponse(oauthResponse);
    }

    @Override
    public void onUserLoaded(UserModel userModel) {
        view.hideLoading();
        view.onUserLoaded(userModel);
    }

    /**
     * The account is not activated yet: the screen offers to send the activation e-mail again.
     */
    @Override
    public void onInactiveUser() {
        view.hideLoading();
        view.showDialog();
    }

    @Override
    public void onEmailResent(String message) {
        view.hideLoading();
        // The dialog opened by onInactiveUser is closed before the message appears, so a
        // successful resend ends the activation prompt.
        view.dismissDialog();
        view.showMessage(message);
    }

    @Override
    public void onError(String message) {
        // Errors leave any open dialog showing; only loading is cleared.
        view.hideLoading();
        view.showMessage(message);
    }
}
