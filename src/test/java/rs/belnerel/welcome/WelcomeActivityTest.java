/*
 * Starts the launcher under Robolectric against the test API server and checks where it goes. It
 * can go to the main screen with server translations and categories, to the update screen when the
 * server reports a higher version code, or into a no-internet state it leaves once a connected
 * network is broadcast. launchWelcome waits until the launcher has started its next activity and
 * returns that intent. Tests then build the next activity from it, so that activity sees what the
 * launcher put there. One test points the app at a second server through the api.address system
 * property and sets it back afterwards.
 */
package rs.belnerel.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;
import apitest.ServerTest;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import app.common.UserPreferences;
import app.utils.NoInternetSnackbar;
import com.google.gson.Gson;
import rs.belnerel.signIn.api.models.response.signIn.OauthResponseModel;
import res.ViewIds;
import rs.belnerel.MainApplication;
import rs.belnerel.core.ui.activities.MainActivity;
import rs.belnerel.update.ui.activities.UpdateActivity;
import rs.belnerel.welcome.api.models.response.TranslateModel;
import rs.belnerel.welcome.ui.activities.WelcomeActivity;

/** The launcher loads translations and categories, then opens the main or the update screen. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest extends ServerTest {

    @Before
    public void freshTranslations() {
        // An empty translation model before each test, so any text seen later must have been
        // loaded during this launch.
        MainApplication.setTranslateModel(new TranslateModel());
    }

    /** Launches WelcomeActivity and returns the intent of the screen it opens. */
    public static Intent launchWelcome() {
        // try-with-resources closes the controller, ending the launcher once its intent has been
        // taken.
        try (ActivityController<WelcomeActivity> c = Robolectric.buildActivity(WelcomeActivity.class).setup()) {
            WelcomeActivity welcome = c.get();
            waitFor(() -> shadowOf(welcome).peekNextStartedActivity() != null);
            // The launcher must finish itself after starting the next screen, so Back cannot
            // return to it.
            assertTrue(welcome.isFinishing());
            // getNextStartedActivity takes the intent off the shadow's queue, while
            // peekNextStartedActivity above only looks at it.
            return shadowOf(welcome).getNextStartedActivity();
        }
    }

    @Test
    public void startReachesMainScreenWithServerTranslations() {
        Intent next = launchWelcome();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // This title can only be set if the launcher replaced the empty model with the server's
        // translations.
        assertEquals("Početna", MainApplication.getTranslateModel().getmMainActivityTabHomeTitle());

        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, next).setup()) {
            MainActivity main = c.get();
            assertFalse(main.getCategoryModels().isEmpty());
            BottomNavigationView nav = main.findViewById(ViewIds.bottomNav);
            // Index 3 of the bottom menu is the settings item; its title comes from the loaded
            // translations.
            assertEquals("Podešavanja", nav.getMenu().getItem(3).getTitle().toString());
            nav.setSelectedItemId(ViewIds.navSettings);
            // Idling the main looper runs the fragment change that the selection posted, before
            // the page title is read.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            TextView title = main.findViewById(app.R.id.image_text_label);
            assertEquals("Podešavanja", title.getText().toString());
        }
    }

    @Test
    public void signedInStartRefreshesStoredUser() {
        // Index 0 is the access token and index 1 the refresh token, as every test here uses them.
        String[] tokens = server.issueTokens("milica@example.com");
        // The JSON has no expires_in, so Gson leaves that field at its Java default.
        MainApplication.saveOauthTokenModel(new Gson().fromJson(
                "{\"access_token\":\"" + tokens[0] + "\",\"refresh_token\":\"" + tokens[1] + "\"}", OauthResponseModel.class));
        UserPreferences preferences = new UserPreferences(RuntimeEnvironment.getApplication());
        // A stale first name is stored first, so the assertion below passes only if the launcher
        // fetched the user again and overwrote it.
        preferences.putString("userModel", "{\"email\":\"milica@example.com\",\"first_name\":\"Stara\"}");

        assertEquals(MainActivity.class.getName(), launchWelcome().getComponent().getClassName());
        assertTrue(preferences.getString("userModel", "").contains("\"first_name\":\"Milica\""));
        // Clears the session this test stored.
        MainApplication.logout();
    }

    @Test
    public void newerServerVersionOpensUpdateScreen() throws Exception {
        // The path is relative to the working directory the tests run from.
        String seed = new String(Files.readAllBytes(Paths.get("stubs/api-server/data/apiserver/seed.json")), StandardCharsets.UTF_8);
        Path newer = Files.createTempFile("seed", ".json");
        // Raising the version code from 1 to 999 in a copy of the seed makes this server report a
        // newer app version.
        Files.write(newer, seed.replace("\"AND_VERSION_CODE\": \"1\"", "\"AND_VERSION_CODE\": \"999\"").getBytes(StandardCharsets.UTF_8));
        ApiServer updated = ApiServer.start(0, newer);
        // Points the app at the second server; the finally block points it back at the shared one
        // and deletes the temporary seed.
        System.setProperty("api.address", updated.address());
        try {
            Intent next = launchWelcome();
            assertEquals(UpdateActivity.class.getName(), next.getComponent().getClassName());
            try (ActivityController<UpdateActivity> c = Robolectric.buildActivity(UpdateActivity.class, next).setup()) {
                UpdateActivity update = c.get();
                TextView button = update.findViewById(ViewIds.actionButton);
                assertEquals("Nova verzija", ((TextView) update.findViewById(app.R.id.actionTitle)).getText().toString());
                assertEquals("Ažuriraj", button.getText().toString());
                button.performClick();
                Intent store = shadowOf(update).getNextStartedActivity();
                assertEquals(Intent.ACTION_VIEW, store.getAction());
                // The update button opens a view intent whose data ends with the store details
                // path for this app's package.
                assertTrue(store.getDataString().endsWith("details?id=" + update.getPackageName()));
            }
        } finally {
            updated.stop();
            System.setProperty("api.address", server.address());
            Files.delete(newer);
        }
    }

    @Test
    public void offlineShowsNoInternetStateAndRetriesWhenBackOnline() {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network, kept so the finally block can restore it even if an assertion
        // fails.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // No active network is how the app sees being offline at launch.
        shadowOf(cm).setActiveNetworkInfo(null);

        try (ActivityController<WelcomeActivity> c = Robolectric.buildActivity(WelcomeActivity.class).setup()) {
            WelcomeActivity welcome = c.get();
            TextView message = welcome.findViewById(ViewIds.welcomeMessage);
            assertEquals(View.VISIBLE, message.getVisibility());
            assertEquals("Nema interneta.", message.getText().toString());
            assertTrue(NoInternetSnackbar.getSnackbar().isShownOrQueued());
            // While offline, the launcher must not move on to any screen.
            assertNull(shadowOf(welcome).peekNextStartedActivity());

            // A disconnected broadcast comes first, so the retry must be triggered by the later
            // connected one and not by any connectivity change.
            NetworkInfo down = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED);
            welcome.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, down));
            shadowOf(cm).setActiveNetworkInfo(online);
            welcome.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, online));

            // Once the connected network is broadcast, the launcher retries its loading and then
            // opens the main screen.
            waitFor(() -> shadowOf(welcome).peekNextStartedActivity() != null);
            assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        } finally {
            shadowOf(cm).setActiveNetworkInfo(online);
        }
    }
}
