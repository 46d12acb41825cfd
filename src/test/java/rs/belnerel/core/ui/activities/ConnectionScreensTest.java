/*
 * Robolectric tests, run against the local API server from ServerTest, of how the main screen
 * reacts to connection trouble. The first test puts the server into maintenance and lets
 * MainActivity start the service-unavailable screen and finish itself. It then builds that screen
 * from the captured intent and checks that its button restarts at the welcome screen on a cleared
 * task. The second test sends fake connectivity broadcasts through a helper and follows
 * NoInternetSnackbar from shown, through a retry while still offline, to dismissed after
 * reconnecting.
 */
package rs.belnerel.core.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import apitest.ServerTest;
import com.google.android.material.snackbar.Snackbar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import app.utils.NoInternetSnackbar;
import rs.belnerel.welcome.WelcomeActivityTest;
import rs.belnerel.welcome.ui.activities.WelcomeActivity;

/** HTTP 503 opens the service-unavailable screen; the no-internet snackbar. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionScreensTest extends ServerTest {

    @Test
    public void serviceUnavailableOpensErrorScreenAndRetryRestarts() {
        // launchWelcome yields the intent the welcome screen would hand to MainActivity, so the
        // main screen starts as it does in the app.
        Intent mainIntent = WelcomeActivityTest.launchWelcome();
        // Maintenance must be on before setup, because the failing request is made while the
        // activity starts.
        server.setMaintenance(true);
        Intent next;
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, mainIntent).setup()) {
            // The redirect comes only after the server answers, so the test polls until a started
            // activity is queued instead of reading it at once.
            waitFor(() -> shadowOf(c.get()).peekNextStartedActivity() != null);
            // peek leaves the intent queued; get removes it and keeps it for building the next
            // screen below.
            next = shadowOf(c.get()).getNextStartedActivity();
            assertTrue(c.get().isFinishing());
        } finally {
            // Maintenance is switched off in finally, so a failed assertion does not leave the
            // shared server answering with errors for the rest of the test.
            server.setMaintenance(false);
        }
        assertEquals(ServiceUnavailableActivity.class.getName(), next.getComponent().getClassName());

        // The second screen is built from the exact intent MainActivity started, so any extras it
        // put there reach the screen.
        try (ActivityController<ServiceUnavailableActivity> c = Robolectric.buildActivity(ServiceUnavailableActivity.class, next).setup()) {
            ServiceUnavailableActivity screen = c.get();
            assertEquals("Servis nije dostupan", ((TextView) screen.findViewById(app.R.id.actionTitle)).getText().toString());
            assertEquals("Pokušajte ponovo za nekoliko minuta.", ((TextView) screen.findViewById(app.R.id.actionSubtitle)).getText().toString());
            screen.findViewById(app.R.id.actionButton).performClick();
            Intent restart = shadowOf(screen).getNextStartedActivity();
            assertEquals(WelcomeActivity.class.getName(), restart.getComponent().getClassName());
            // The bit test passes whenever FLAG_ACTIVITY_CLEAR_TASK is among the flags, whatever
            // other flags are set with it.
            assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        }
    }

    /**
     * Simulates a network change. It builds a Wi-Fi NetworkInfo in the given state and sets it as
     * the active network only for CONNECTED, null otherwise. It then sends the CONNECTIVITY_ACTION
     * broadcast carrying it and idles the main looper, so receivers have run before the caller
     * checks anything.
     */
    private static void broadcast(MainActivity main, NetworkInfo.State state) {
        // valueOf maps the coarse State onto the DetailedState of the same name, which works for
        // DISCONNECTED and CONNECTED; a State without a same-named DetailedState would make
        // Enum.valueOf throw IllegalArgumentException.
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.valueOf(state.name()),
                ConnectivityManager.TYPE_WIFI, 0, true, state);
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(state == NetworkInfo.State.CONNECTED ? info : null);
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, info));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void losingConnectionShowsSnackbarUntilReconnected() {
        Intent mainIntent = WelcomeActivityTest.launchWelcome();
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, mainIntent).setup()) {
            MainActivity main = c.get();
            broadcast(main, NetworkInfo.State.DISCONNECTED);
            // The first instance is kept so it can be compared by reference with what getSnackbar
            // returns after the retry.
            Snackbar first = NoInternetSnackbar.getSnackbar();
            assertTrue(first.isShownOrQueued());
            TextView text = first.getView().findViewById(com.google.android.material.R.id.snackbar_text);
            assertEquals("Nema internet konekcije.", text.getText().toString());

            // Still offline: the action checks again and shows the snackbar anew.
            first.getView().findViewById(com.google.android.material.R.id.snackbar_action).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // assertNotSame compares references: a retry while still offline must yield a new
            // Snackbar object, not reshow the old one.
            assertNotSame(first, NoInternetSnackbar.getSnackbar());
            assertTrue(NoInternetSnackbar.getSnackbar().isShownOrQueued());

            broadcast(main, NetworkInfo.State.CONNECTED);
            // idleFor advances the looper's clock by one second, so tasks posted with a delay up
            // to that long also run before the check, not only those due now.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            assertFalse(NoInternetSnackbar.getSnackbar().isShownOrQueued());
        }
    }
}
