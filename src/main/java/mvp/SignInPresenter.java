/*
 * Has two halves. signIn, loadUser, resendEmail and detachView are called by the screen. The
 * on-prefixed methods carry results back from the request class that the implementation registers
 * with.
 */
package mvp;

import rs.belnerel.core.api.models.response.user.UserModel;
import rs.belnerel.signIn.api.models.post.resendEmail.ResendEmailPostModel;
import rs.belnerel.signIn.api.models.post.signIn.SignInPostModel;
import rs.belnerel.signIn.api.models.response.signIn.OauthResponseModel;

/**
 * Sign-in presenter: the screen's actions, and the results of SignInRequest.
 */
public interface SignInPresenter {

    void signIn(SignInPostModel signInPostModel);

    void loadUser();

    void resendEmail(ResendEmailPostModel resendEmailPostModel);

    void detachView();

    void onSignedIn(OauthResponseModel oauthResponse);

    void onUserLoaded(UserModel userModel);

    void onInactiveUser();

    void onEmailResent(String message);

    void onError(String message);
}
