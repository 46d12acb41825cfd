/*
 * Runs the password-change and reset requests against the test server, with each listener replaced
 * by a Calls recorder. Setting the token lifetime to 0 before signIn saves an access token that is
 * already expired, so the next change request must first refresh it. Setting the lifetime back to
 * 3600 makes tokens issued later last. The tests check that the refresh replaces the token, that a
 * refused refresh clears the saved login while the server's rejection still reaches the presenter,
 * and that a reset is recorded only for a known address.
 */
package network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import app.di.factory.ApiServiceFactory;
import app.di.factory.ServiceModule;
import changePassword.ChangePasswordCall;
import changepassword.ChangePasswordPresenter;
import changepasswordmodule.ChangePasswordRepositoryFactory;
import changepasswordmodule.DataModule;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import requests.ResetPasswordRequest;
import resetpassword.ResetPasswordView;
import rs.belnerel.MainApplication;
import rs.belnerel.changePassword.api.models.post.ChangePasswordPostModel;
import rs.belnerel.resetPassword.api.models.post.ResetPasswordPostModel;
import rs.belnerel.signIn.api.models.response.signIn.OauthResponseModel;

/** Password change (ChangePasswordCall, through OauthInterceptor's token refresh) and reset e-mail. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends NetBase {

    @Test
    public void expiredTokenIsRefreshedAndThePasswordChanged() {
        server.setAccessTokenLifetime(0);
        signIn();
        server.setAccessTokenLifetime(3600);
        // The expired token is kept so the test can later prove the refresh replaced it.
        String expired = MainApplication.getOauthTokenModel().getAccessToken();
        // The request is built through its factory from the same providers NetBase hands to the
        // other request modules.
        ChangePasswordCall call = ChangePasswordRepositoryFactory.create(new DataModule(null), gson(), client(), builder(), bus(), net()).get();
        Calls presenter = new Calls();
        call.setPresenter(presenter.as(ChangePasswordPresenter.class));

        call.changePassword(new ChangePasswordPostModel("lozinka123", "novaLozinka1", "novaLozinka1"));
        // next blocks until the presenter gets a result call. By then the refreshed token has been
        // saved, so the assertions below can read it.
        presenter.next("onSuccess");
        assertNotEquals(expired, MainApplication.getOauthTokenModel().getAccessToken());
        assertTrue(MainApplication.getOauthTokenModel().isValidToken());

        // The first call already changed the password, so the old password sent again no longer
        // matches and the server's message comes back through onError.
        call.changePassword(new ChangePasswordPostModel("lozinka123", "drugaLozinka", "drugaLozinka"));
        assertEquals("Stara lozinka nije ispravna.", presenter.next("onError"));
    }

    /** A refused refresh signs the user out, and the request's own rejection reaches the presenter. */
    @Test
    public void refusedRefreshHandsTheRejectionOn() {
        server.setAccessTokenLifetime(0);
        signIn();
        server.setAccessTokenLifetime(3600);
        // Keeps the expired access token with lifetime 0, but swaps the third argument, the
        // refresh token in signIn's order, for one the server never issued. The refresh that the
        // next request triggers is therefore refused.
        MainApplication.saveOauthTokenModel(new OauthResponseModel(MainApplication.getOauthTokenModel().getAccessToken(), 0, "neispravan"));
        ChangePasswordCall call = ChangePasswordRepositoryFactory.create(new DataModule(null), gson(), client(), builder(), bus(), net()).get();
        Calls presenter = new Calls();
        call.setPresenter(presenter.as(ChangePasswordPresenter.class));

        call.changePassword(new ChangePasswordPostModel("lozinka123", "novaLozinka1", "novaLozinka1"));
        assertEquals("Token je istekao.", presenter.next("onError"));
        // isSetData false shows that the saved token model was cleared, which is the sign-out.
        assertFalse(MainApplication.getOauthTokenModel().isSetData());
    }

    @Test
    public void resetEmailIsRecordedForAKnownAddressOnly() {
        ResetPasswordRequest request = ApiServiceFactory.create(new ServiceModule(null), gson(), client(), builder(), bus(), net()).get();
        Calls presenter = new Calls();
        request.setPresenter(presenter.as(ResetPasswordView.class));

        request.requestPasswordReset(new ResetPasswordPostModel("milica@example.com"));
        presenter.next("showSuccess");
        // The server lists each address a reset mail was recorded for; after one request for the
        // known address it holds exactly that address.
        assertEquals(List.of("milica@example.com"), server.resetEmails());

        request.requestPasswordReset(new ResetPasswordPostModel("niko@example.com"));
        // An address without an account gets the server's message through showError.
        assertEquals("Nalog sa ovim e-mailom ne postoji.", presenter.next("showError"));
    }
}
