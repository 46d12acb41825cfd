/*
 * Drives the account screens under Robolectric against the test API server inherited from
 * ServerTest. Each test builds a real activity, types into its inputs by view id and clicks. It
 * then waits for a toast, a fragment swap or a finishing activity before checking what
 * MainApplication stored and what the server recorded. The helpers turn a view id into an action
 * or a reading: toast() reads the latest toast's message view, current() the fragment in the
 * container, dialog() the resend dialog by its tag. Accounts a test needs are made by posting
 * straight to the server's register and activate endpoints, so the screen under test starts from a
 * known account.
 */
package rs.belnerel.signIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;


import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import apitest.ServerTest;
import app.changepassword.ui.SuccessChangePasswordFragment;
import app.resetpassword.ResetPasswordSuccessFragment;
import app.signup.SuccessSignUpFragment;
import res.ViewIds;
import rs.belnerel.MainApplication;
import rs.belnerel.changePassword.ui.activities.ChangePasswordActivity;
import rs.belnerel.resetPassword.ui.activities.ResetPasswordActivity;
import rs.belnerel.signIn.api.models.response.signIn.OauthResponseModel;
import rs.belnerel.signIn.ui.activities.SignInActivity;
import rs.belnerel.signUp.ui.activities.SignUpActivity;
import rs.belnerel.welcome.api.models.response.TranslateModel;
import signin.ResendEmailDialog;

/** Sign in, tokens, sign up, reset and change password, through the app's screens. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends ServerTest {
    /**
     * Translations loaded before each test; expected toast, title and error texts are read from
     * its getters, so the assertions follow whatever texts the server serves rather than fixed
     * strings.
     */
    private TranslateModel t;

    /** The texts the welcome screen would have loaded. */
    @Before
    public void texts() throws Exception {
        t = loadTranslations();
    }

    @Test
    public void signInSavesTokenAndUserAndCloses() {
        // setup() takes the activity through create, start and resume, so its views exist and can
        // be filled.
        SignInActivity a = Robolectric.buildActivity(SignInActivity.class).setup().get();
        signIn(a, "milica@example.com", "lozinka123");
        // Success is seen as the activity finishing itself; the assertions below rely on the
        // sign-in call having completed by then.
        waitFor(a::isFinishing);
        assertTrue(MainApplication.getOauthTokenModel().isValidToken());
        assertEquals("milica@example.com", a.getUserModel().getEmail());
        // The success toast is compared with the translated text, not with anything in the
        // server's response.
        assertEquals(t.getmSignInActivitySuccessSignInText(), toast());
    }

    @Test
    public void wrongPasswordKeepsTheForm() {
        SignInActivity a = Robolectric.buildActivity(SignInActivity.class).setup().get();
        signIn(a, "milica@example.com", "pogresna");
        // First attempt: right email, wrong password. Its toast must be seen before the reset
        // below, otherwise the next wait could pass on this same toast.
        waitFor(() -> "Pogrešan e-mail ili lozinka.".equals(toast()));
        ShadowToast.reset();
        // Second attempt: an email with no account. The same message is expected as for a wrong
        // password, so the screen shows both cases alike.
        signIn(a, "niko@example.com", "lozinka123");
        waitFor(() -> "Pogrešan e-mail ili lozinka.".equals(toast()));
        assertFalse(a.isFinishing());
        assertFalse(MainApplication.getOauthTokenModel().isSetData());
        // The form keeps what was typed last instead of being cleared after a failure.
        assertEquals("niko@example.com", text(a, app.R.id.emailInput));
    }

    @Test
    public void inactiveAccountResendsActivationEmail() throws Exception {
        // Registered but not activated, so the account exists and is inactive when signing in.
        post("/user/register", "{\"first_name\":\"Ana\",\"last_name\":\"A\",\"email\":\"ana@example.com\","
                + "\"password\":\"tajna123\",\"password_confirmation\":\"tajna123\"}");
        // The code issued at registration, kept so the assertion below can show that the resend
        // replaced it.
        String firstCode = server.activationCode("ana@example.com");
        SignInActivity a = Robolectric.buildActivity(SignInActivity.class).setup().get();
        signIn(a, "ana@example.com", "tajna123");
        // Both the dialog fragment and its view are waited for, because the view exists only after
        // the fragment has been created.
        waitFor(() -> dialog(a) != null && dialog(a).getView() != null);
        dialog(a).getView().findViewById(ViewIds.submitButton).performClick();
        waitFor(() -> "Aktivacioni e-mail je ponovo poslat.".equals(toast()));
        assertNotEquals(firstCode, server.activationCode("ana@example.com"));
        // The dialog dismisses itself after the resend succeeds.
        waitFor(() -> dialog(a) == null);
    }

    @Test
    public void expiredTokenIsRefreshedAndFailedRefreshLogsOut() throws Exception {
        newUser("tok@example.com");
        // A lifetime of 0 makes the access token expired when issued. It is set to 3600 right
        // after, so the tokens the app gets from its refresh are valid.
        server.setAccessTokenLifetime(0);
        String[] tokens = server.issueTokens("tok@example.com");
        server.setAccessTokenLifetime(3600);
        // Saved with expires_in 0, so the stored token is already expired. The assertions below
        // expect a different, valid access token after the change-password call.
        MainApplication.saveOauthTokenModel(new OauthResponseModel(tokens[0], 0, tokens[1]));
        FragmentActivity a = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        changePassword(a, "tajna123", "nova1234", "nova1234");
        waitFor(() -> current(a) instanceof SuccessChangePasswordFragment);
        OauthResponseModel refreshed = MainApplication.getOauthTokenModel();
        assertNotEquals(tokens[0], refreshed.getAccessToken());
        assertTrue(refreshed.isValidToken());

        // a refresh the server refuses signs the user out
        MainApplication.saveOauthTokenModel(new OauthResponseModel(tokens[0], 0, "neispravan"));
        FragmentActivity b = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        changePassword(b, "nova1234", "druga1234", "druga1234");
        // Sign-out is observed as the token model no longer holding data.
        waitFor(() -> !MainApplication.getOauthTokenModel().isSetData());
    }

    @Test
    public void signUpShowsSuccessAndServerSendsActivation() {
        FragmentActivity a = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        fillSignUp(a, "Petar", "Petrović", "petar@example.com", "lozinka1", "lozinka1");
        click(a, app.R.id.action_button);
        // The terms box is still unchecked, so the first submit stops with the terms-required
        // toast.
        assertEquals(t.getmSignUpFragmentTermsRequired(), toast());
        ((android.widget.CheckBox) a.findViewById(app.R.id.terms_check_box)).setChecked(true);
        // Password and confirmation differ, so an error is set on the password_input view.
        fillSignUp(a, "Petar", "Petrović", "petar@example.com", "lozinka1", "lozinka2");
        click(a, app.R.id.action_button);
        assertEquals(t.getmValidationPasswordDoNotMatch(), ((EditText) a.findViewById(app.R.id.password_input)).getError());
        fillSignUp(a, "Petar", "Petrović", "milica@example.com", "lozinka1", "lozinka1");
        click(a, app.R.id.action_button);
        waitFor(() -> "Nalog sa ovim e-mailom već postoji.".equals(toast()));
        fillSignUp(a, "Petar", "Petrović", "petar@example.com", "lozinka1", "lozinka1");
        click(a, app.R.id.action_button);
        waitFor(() -> current(a) instanceof SuccessSignUpFragment);
        assertEquals(t.getmSuccessSignUpFragmentTitle(), text(a, app.R.id.secondary_label));
        // The server must have issued an activation code for the new account.
        assertNotNull(server.activationCode("petar@example.com"));
    }

    @Test
    public void forgotPasswordSendsResetEmail() {
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        // The label opens the reset screen. Its started intent is used to build
        // ResetPasswordActivity, so the new screen gets whatever the sign-in screen put in it.
        click(signIn, app.R.id.passwordLabel);
        Intent opened = Shadows.shadowOf(signIn).getNextStartedActivity();
        FragmentActivity a = Robolectric.buildActivity(ResetPasswordActivity.class, opened).setup().get();
        assertEquals(t.getmResetPasswordFragmentTitleText(), text(a, app.R.id.edit_hint));
        assertEquals(t.getmResetPasswordFragmentEmailText(), text(a, app.R.id.edit_description));
        ((EditText) a.findViewById(app.R.id.edit_input)).setText("niko@example.com");
        click(a, app.R.id.action_button);
        // An unknown email gets the server's error toast, and the form stays.
        waitFor(() -> "Nalog sa ovim e-mailom ne postoji.".equals(toast()));
        ((EditText) a.findViewById(app.R.id.edit_input)).setText("milica@example.com");
        click(a, app.R.id.action_button);
        waitFor(() -> current(a) instanceof ResetPasswordSuccessFragment);
        assertEquals(t.getmSuccessResetPasswordFragmentTitleText(), text(a, app.R.id.label_one));
        // The server records the addresses it sent reset emails to.
        assertTrue(server.resetEmails().contains("milica@example.com"));
    }

    @Test
    public void changePasswordShowsSuccessOnlyAfterServerAccepts() throws Exception {
        newUser("lozinka@example.com");
        String[] tokens = server.issueTokens("lozinka@example.com");
        // Lifetime 3600 keeps this token valid, so no refresh happens during these steps.
        MainApplication.saveOauthTokenModel(new OauthResponseModel(tokens[0], 3600, tokens[1]));
        FragmentActivity a = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        // A three-character new password fails the length check. Under the crossed names the error
        // lands on confirmInput, which holds the new password.
        changePassword(a, "tajna123", "abc", "abc");
        assertEquals(t.getmValidationPasswordWrongLength(), ((EditText) a.findViewById(app.R.id.confirmInput)).getError());
        changePassword(a, "pogresna", "nova1234", "nova1234");
        waitFor(() -> "Stara lozinka nije ispravna.".equals(toast()));
        // After the server rejects the old password, the success fragment must not be shown.
        assertFalse(current(a) instanceof SuccessChangePasswordFragment);
        changePassword(a, "tajna123", "nova1234", "nova1234");
        waitFor(() -> current(a) instanceof SuccessChangePasswordFragment);
        assertEquals(t.getmSuccessChangePasswordFragmentTitleText(), text(a, app.R.id.secondary_label));
    }

    // --- helpers ---

    private static void signIn(Activity a, String email, String password) {
        ((EditText) a.findViewById(app.R.id.emailInput)).setText(email);
        ((EditText) a.findViewById(app.R.id.passwordInput)).setText(password);
        click(a, app.R.id.action_button);
    }

    /**
     * Which view gets which value is fixed here: first name to name_input, last name to
     * phone_input, email to email_input, pw to confirm_password_input and confirm to
     * password_input.
     */
    private static void fillSignUp(Activity a, String first, String last, String email, String pw, String confirm) {
        ((EditText) a.findViewById(app.R.id.name_input)).setText(first);
        ((EditText) a.findViewById(app.R.id.phone_input)).setText(last);
        ((EditText) a.findViewById(app.R.id.email_input)).setText(email);
        ((EditText) a.findViewById(app.R.id.confirm_password_input)).setText(pw);
        ((EditText) a.findViewById(app.R.id.password_input)).setText(confirm);
    }

    /** Old, new and repeated password (the binding's names are crossed: see ChangePasswordFragment). */
    private static void changePassword(Activity a, String old, String pw, String repeat) {
        ((EditText) a.findViewById(app.R.id.newPasswordInput)).setText(old);
        ((EditText) a.findViewById(app.R.id.confirmInput)).setText(pw);
        ((EditText) a.findViewById(app.R.id.passwordInput)).setText(repeat);
        click(a, app.R.id.action_button);
    }

    /**
     * Clicks the view, then calls waitFor so follow-up work can run before the caller checks
     * anything.
     */
    private static void click(Activity a, int id) {
        View v = a.findViewById(id);
        // performClick fires the listener even on a disabled view, so this check keeps the test
        // from pressing a control a user could not tap.
        assertTrue(v.isEnabled());
        v.performClick();
        // The condition is already true, so any effect of this call comes from waitFor itself and
        // not from the condition.
        waitFor(() -> true);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static Fragment current(FragmentActivity a) {
        // Null when nothing has been added to the container yet.
        return a.getSupportFragmentManager().findFragmentById(ViewIds.fragmentContainer);
    }

    private static ResendEmailDialog dialog(FragmentActivity a) {
        // The dialog is looked up by its class's simple name as the tag; null while it is not
        // shown.
        return (ResendEmailDialog) a.getSupportFragmentManager().findFragmentByTag(ResendEmailDialog.class.getSimpleName());
    }

    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // Null when no toast has been shown since the last reset. Otherwise the text is read from
        // the toastMessage view inside the toast's view.
        return toast == null ? null : ((TextView) toast.getView().findViewById(ViewIds.toastMessage)).getText().toString();
    }

    /** An activated account with the password tajna123. */
    private static void newUser(String email) throws Exception {
        // Registers, then activates with the code the server recorded for that email, giving an
        // account that can sign in with tajna123.
        post("/user/register", "{\"first_name\":\"Test\",\"last_name\":\"T\",\"email\":\"" + email + "\","
                + "\"password\":\"tajna123\",\"password_confirmation\":\"tajna123\"}");
        post("/user/activate", "{\"token\":\"" + server.activationCode(email) + "\"}");
    }

    private static void post(String path, String json) throws Exception {
        // Every endpoint lives under /api/1.0 on the test server's address.
        HttpURLConnection c = (HttpURLConnection) new URL(server.address() + "/api/1.0" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        // Any status but 200 fails the test at once, so a setup step cannot fail unnoticed.
        assertEquals(200, c.getResponseCode());
        c.disconnect();
    }
}
