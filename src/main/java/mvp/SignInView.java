/*
 * The sign-in screen's side of SignInPresenterImpl: loading is shown and hidden around each
 * request, showDialog and dismissDialog bracket the resend-activation prompt, and results arrive
 * through onOauthResponse and onUserLoaded.
 */
package mvp;

import rs.belnerel.core.api.models.response.user.UserModel;
import rs.belnerel.signIn.api.models.response.signIn.OauthResponseModel;

/**
 * The sign-in screen.
 */
public interface SignInView {

    void showLoading();

    void hideLoading();

    void showMessage(String message);

    void showEmailError(String message);

    void showPasswordError(String message);

    void showDialog();

    void dismissDialog();

    void onOauthResponse(OauthResponseModel oauthResponse);

    void onUserLoaded(UserModel userModel);
}
