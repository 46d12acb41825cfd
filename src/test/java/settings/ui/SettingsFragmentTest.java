/*
 * Exercises the settings page of MainActivity against the test API server. A test may first write
 * a session straight into the user_shared_preferences file. It then starts WelcomeActivity so the
 * launcher does its usual loading, builds MainActivity from the intent it produced, selects the
 * settings item of the bottom bar and finds the SettingsFragment among the fragments. openSettings
 * sets the controller, main and settings fields that the view, text and dialog helpers read, so it
 * must run before them in each test; close() ends the controller after each test. Server state is
 * checked by direct HTTP calls with the test's bearer token, and saved state by reading preference
 * keys back.
 */
package settings.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import apitest.ServerTest;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.nio.charset.StandardCharsets;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import base.BaseFragment;
import res.ViewIds;
import rs.belnerel.MainApplication;
import rs.belnerel.core.ui.activities.MainActivity;
import rs.belnerel.welcome.ui.activities.WelcomeActivity;

/** The settings page of the main screen against the test API server. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest extends ServerTest {

    /**
     * Set by openSettings and closed after each test; pushSwitchIsStoredAndKeptOnReopen replaces
     * it when it reopens the page.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private SettingsFragment settings;

    @After
    public void close() {
        // Null when a test failed before openSettings ran.
        if (controller != null) controller.close();
    }

    private static SharedPreferences prefs() {
        // The same preferences file the app reads its session, user, tab order and push setting
        // from.
        return RuntimeEnvironment.getApplication().getSharedPreferences("user_shared_preferences", Context.MODE_PRIVATE);
    }

    /** Stores a session as sign-in does: the token pair and the user. */
    private static void signIn(String accessToken, String refreshToken, boolean hasPackage) {
        // commit() writes synchronously, so the session is on disk before the launcher starts and
        // reads it.
        prefs().edit().putString("oauthTokenModel", "{\"access_token\":\"" + accessToken + "\",\"expires_in\":3600,\"refresh_token\":\"" + refreshToken + "\"}")
                .putString("userModel", "{\"email\":\"milica@example.com\",\"first_name\":\"Milica\",\"last_name\":\"Jovanović\",\"has_active_package\":" + hasPackage + "}")
                .commit();
    }

    /** Starts the app as the launcher does and opens the settings page of the bottom bar. */
    private void openSettings() {
        Intent next;
        try (ActivityController<WelcomeActivity> c = Robolectric.buildActivity(WelcomeActivity.class).setup()) {
            // The launcher is closed as soon as its intent is taken; only MainActivity stays open.
            waitFor(() -> shadowOf(c.get()).peekNextStartedActivity() != null);
            next = shadowOf(c.get()).getNextStartedActivity();
        }
        controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        main = controller.get();
        ((BottomNavigationView) main.findViewById(ViewIds.bottomNav)).setSelectedItemId(ViewIds.navSettings);
        // Runs the fragment transaction the selection posted, so the settings fragment exists
        // before the search below.
        shadowOf(Looper.getMainLooper()).idle();
        // If several SettingsFragment instances are found, the last one is kept.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SettingsFragment) settings = (SettingsFragment) f;
        }
        // The page counts as loaded once its second row is visible.
        waitFor(() -> view(ViewIds.settings_second_row).getVisibility() == View.VISIBLE);
    }

    private View view(int id) {
        return settings.requireView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private DialogFragment dialog(String tag) {
        // Idles first so pending show and dismiss transactions are applied; a null result means
        // the dialog is not showing.
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static String lastToast() {
        // Assumes a toast was shown; with none, getLatestToast returns null and this throws.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(ViewIds.toastMessage)).getText().toString();
    }

    private static String http(String method, String path, String token, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.address() + "/api/1.0" + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Authorization", "Bearer " + token);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) { out.write(body.getBytes(StandardCharsets.UTF_8)); }
        }
        // HttpURLConnection throws from getInputStream on status 400 and above, so the error
        // stream is read for those.
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            // Returns the status and body joined by a space, for example "401 ..." for a revoked
            // token, which callers test with startsWith or contains.
            return c.getResponseCode() + " " + new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }


    /** Long-presses the row, moves it above the target row and lets go, as a finger would. */
    private static void drag(RecyclerView list, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
        View row = from.itemView;
        // The gesture starts at the centre of the dragged row.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        // This reduces to the target row's top edge. Example: row top 100, height 50 and target
        // top 50 give y 125 and endY 125 - 50 - 25 = 50.
        float endY = y - (row.getTop() - to.itemView.getTop()) - row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The long press starts the drag, and the ACTION_DOWN before it gives the list a gesture
        // to continue.
        row.performLongClick();
        // Five moves at 20 ms steps split the path evenly; in the example above they go through
        // 110, 95, 80, 65 and 50.
        for (int i = 1; i <= 5; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x, y + (endY - y) * i / 5, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, endY, 0));
        // One second of idling lets the drop and its animations finish before the result is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void signedOutOffersSignInAndOpensAboutPagesAndPayment() {
        openSettings();
        // With no session, the stats panel with the sign-in label shows and the account summary is
        // hidden.
        assertEquals(View.VISIBLE, view(ViewIds.settings_stats_panel).getVisibility());
        assertEquals(View.GONE, view(ViewIds.settings_summary_panel).getVisibility());
        assertEquals(MainApplication.getTranslateModel().getmSettingsFragmentSignInText(), text(ViewIds.stats_label));
        assertEquals(905, BaseFragment.termsPostId);

        view(ViewIds.settings_sixth_value).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The about entry opens the post screen; the intent is taken off the queue so the next
        // reading sees only the next click.
        Intent post = shadowOf(main).getNextStartedActivity();
        assertEquals("rs.belnerel.post.ui.activities.PostActivity", post.getComponent().getClassName());

        view(ViewIds.settings_first_row).performClick();
        assertEquals("rs.belnerel.payment.ui.activities.PaymentActivity", shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        view(ViewIds.stats_label).performClick();
        assertEquals("rs.belnerel.signIn.ui.activities.SignInActivity", shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Pošalji vest", text(ViewIds.settings_add_post));
        view(ViewIds.settings_add_post).performClick();
        assertEquals("rs.belnerel.addUserPost.ui.activities.AddUserPostActivity", shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signedInShowsAccountAndActivePackageFromServer() throws Exception {
        String[] tokens = server.issueTokens("milica@example.com");
        // The monthly subscription is made at the server first, so the package shown below must
        // come from there.
        subscribe(tokens[0], "subscription_monthly");
        signIn(tokens[0], tokens[1], true);
        // Clears earlier toasts, so the null check further down covers only toasts raised after
        // this point.
        ShadowToast.reset();
        openSettings();
        assertEquals(View.GONE, view(ViewIds.settings_stats_panel).getVisibility());
        assertEquals("milica@example.com", text(ViewIds.summary_second_label));
        assertEquals("Milica", text(ViewIds.summary_third_label));
        assertEquals("Jovanović", text(ViewIds.summary_fourth_label));
        // The package arrives asynchronously after the page shows, hence a wait rather than a
        // direct read.
        waitFor(() -> text(app.R.id.text_seven).equals("Mesečna pretplata"));
        assertEquals("1 mesec", text(app.R.id.text_four));
        // the about links and the package asked in one go (as onCreateView and onResume do): each
        // answer is read as its own call's
        settings.presenter.loadContent();
        settings.presenter.loadUserPackage();
        // About half a second of 20 ms sleeps, idling the main looper each time, gives both
        // answers time to arrive and be handled.
        for (int i = 0; i < 25; i++) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle(); }
        assertNull(ShadowToast.getLatestToast());
        // The switch panel is shown while signed in.
        assertEquals(View.VISIBLE, view(ViewIds.settings_switch_panel).getVisibility());
        view(ViewIds.summary_row).performClick();
        assertEquals("rs.belnerel.changePassword.ui.activities.ChangePasswordActivity", shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void draggingATabSavesTheOrderAndTheHomeTabsFollow() {
        openSettings();
        RecyclerView list = (RecyclerView) view(ViewIds.settings_tabs_list);
        assertTrue(list.getAdapter().getItemCount() > 2);
        assertEquals(1, list.getItemDecorationCount()); // the ItemTouchHelper is attached
        // Position 0 is the home tab; the tab at position 1 is dragged above it.
        RecyclerView.ViewHolder weekly = list.findViewHolderForAdapterPosition(1);
        RecyclerView.ViewHolder home = list.findViewHolderForAdapterPosition(0);
        String weeklyTitle = ((TextView) weekly.itemView).getText().toString();
        drag(list, weekly, home);

        // After the drop, the dragged title is first in the list.
        assertEquals(weeklyTitle, ((TextView) list.findViewHolderForAdapterPosition(0).itemView).getText().toString());
        // The saved order is checked by its first two ids.
        assertTrue(prefs().getString("categoryIdList", "").startsWith("[-1,0,"));
        TabLayout tabs = main.findViewById(ViewIds.tabLayout);
        // The home tabs follow the saved order without restarting the activity.
        assertEquals(weeklyTitle, tabs.getTabAt(0).getText().toString());
    }

    @Test
    public void editNamesSavesAtServerAndCancelKeepsThem() throws Exception {
        String[] tokens = server.issueTokens("milica@example.com");
        signIn(tokens[0], tokens[1], false);
        openSettings();
        view(ViewIds.summary_third_label).performClick();
        DialogFragment first = dialog("EditFirstNameFragment");
        EditText input = first.requireView().findViewById(ViewIds.screenInput);
        assertEquals("Milica", input.getText().toString());
        input.setText("Mila");
        // The dialog's second_label view is its save action.
        first.requireView().findViewById(app.R.id.second_label).performClick();
        waitFor(() -> text(ViewIds.summary_third_label).equals("Mila"));
        assertTrue(prefs().getString("userModel", "").contains("\"first_name\":\"Mila\""));
        // The new name is stored at the server as well, not only in the preferences.
        assertTrue(http("GET", "/user", tokens[0], null).contains("\"first_name\":\"Mila\""));
        assertNull(dialog("EditFirstNameFragment"));

        view(ViewIds.summary_fourth_label).performClick();
        DialogFragment last = dialog("EditLastNameFragment");
        EditText lastInput = last.requireView().findViewById(app.R.id.searchInputId);
        assertEquals("Jovanović", lastInput.getText().toString());
        lastInput.setText("Petrović");
        // Cancel closes the dialog without saving; the label and the stored user keep the old last
        // name.
        last.requireView().findViewById(app.R.id.cancelButton).performClick();
        assertNull(dialog("EditLastNameFragment"));
        assertEquals("Jovanović", text(ViewIds.summary_fourth_label));
        assertTrue(prefs().getString("userModel", "").contains("Jovanović"));
    }

    @Test
    public void failedNameSaveKeepsOldNameAndShowsMessage() {
        String[] tokens = server.issueTokens("milica@example.com");
        signIn(tokens[0], tokens[1], false);
        openSettings();
        view(ViewIds.summary_fourth_label).performClick();
        DialogFragment last = dialog("EditLastNameFragment");
        ((EditText) last.requireView().findViewById(app.R.id.searchInputId)).setText("   ");
        ShadowToast.reset();
        last.requireView().findViewById(app.R.id.submitButton).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Ime ili prezime je obavezno.", lastToast());
        // The dialog closes even though the save failed, and the old name stays on screen and in
        // storage.
        assertNull(dialog("EditLastNameFragment"));
        assertEquals("Jovanović", text(ViewIds.summary_fourth_label));
        assertTrue(prefs().getString("userModel", "").contains("Jovanović"));
    }

    @Test
    public void logOutRevokesTokenAndShowsSignedOutState() throws Exception {
        String[] tokens = server.issueTokens("milica@example.com");
        signIn(tokens[0], tokens[1], false);
        openSettings();
        view(ViewIds.summary_fifth_label).performClick();
        DialogFragment logOut = dialog("LogOutDialogFragment");
        logOut.requireView().findViewById(app.R.id.submitButton).performClick();
        waitFor(() -> view(ViewIds.settings_stats_panel).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, view(ViewIds.settings_summary_panel).getVisibility());
        // Logging out removes both the token and the user from the preferences.
        assertFalse(prefs().contains("oauthTokenModel"));
        assertFalse(prefs().contains("userModel"));
        // A 401 for the old access token shows that the server revoked it.
        assertTrue(http("GET", "/user", tokens[0], null).startsWith("401"));
        assertNull(dialog("LogOutDialogFragment"));
    }

    @Test
    public void failedRevokeKeepsUserSignedInAndSaysSo() throws Exception {
        String[] tokens = server.issueTokens("milica@example.com");
        signIn(tokens[0], tokens[1], false);
        openSettings();
        // Revoking the token directly makes the app's own revoke fail when logging out below.
        http("POST", "/oauth/revoke", tokens[0], "{\"token\":\"" + tokens[0] + "\"}"); // signed out elsewhere
        view(ViewIds.summary_fifth_label).performClick();
        ShadowToast.reset();
        dialog("LogOutDialogFragment").requireView().findViewById(app.R.id.submitButton).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Token je opozvan.", lastToast());
        assertEquals(View.VISIBLE, view(ViewIds.settings_summary_panel).getVisibility());
        // When the revoke fails, the session is kept and the server's message is shown.
        assertTrue(prefs().contains("oauthTokenModel"));
    }

    @Test
    public void pushSwitchIsStoredAndKeptOnReopen() {
        openSettings();
        SwitchCompat push = (SwitchCompat) view(ViewIds.settings_enable_switch);
        // With nothing stored yet, the switch starts checked.
        assertTrue(push.isChecked());
        push.performClick();
        assertFalse(push.isChecked());
        // Off is stored as 2 and on as 1; the default 0 passed to getInt means the key is missing.
        assertEquals(2, prefs().getInt("pushNotification", 0));
        // Closing and reopening the page checks that the switch is read back from the preferences
        // and not just kept in memory.
        controller.close();

        openSettings();
        push = (SwitchCompat) view(ViewIds.settings_enable_switch);
        assertFalse(push.isChecked());
        push.performClick();
        assertEquals(1, prefs().getInt("pushNotification", 0));
    }
}
