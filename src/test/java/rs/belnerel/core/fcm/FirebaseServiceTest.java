/*
 * Feeds data messages to FirebaseService on a separate thread, then idles the main looper and
 * checks what the app did. An ordinary message gives a notification, keyed by post id on the
 * rs.belnerel.core.fcm channel, whose tap opens PostActivity. A message of type sticky shows a
 * banner in MainActivity. Each test resets the event bus first and closes the one activity it
 * opened afterwards.
 */
package rs.belnerel.core.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import apitest.ServerTest;
import com.google.firebase.messaging.RemoteMessage;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import res.ViewIds;
import rs.belnerel.core.ui.activities.MainActivity;
import rs.belnerel.core.utils.bundle.models.NotificationBundleModel;
import rs.belnerel.post.ui.activities.PostActivity;
import rs.belnerel.welcome.ui.activities.WelcomeActivity;

/** Push messages as FirebaseMessagingService delivers them (on a worker thread). */
@RunWith(RobolectricTestRunner.class)
public class FirebaseServiceTest extends ServerTest {

    private static final String TITLE = "Skupština usvojila novi zakon o lokalnim izborima";
    /**
     * At most one activity per test is tracked and closed after the test.
     */
    private ActivityController<?> opened;

    @Before
    public void freshBus() throws Exception {
        freshEventBus();
    }

    @After
    public void close() {
        if (opened != null) opened.close();
    }

    private static void receive(String id, String type) throws Exception {
        Bundle data = new Bundle();
        data.putString("id", id);
        data.putString("title", TITLE);
        data.putString("message", "Nova vest");
        data.putString("image", "");
        // Without a type the message becomes a notification; "sticky" makes it a banner instead.
        if (type != null) data.putString("type", type);
        // A new service instance for each message.
        FirebaseService service = Robolectric.setupService(FirebaseService.class);
        Thread worker = new Thread(() -> service.onMessageReceived(new RemoteMessage(data)));
        worker.start();
        // join waits until onMessageReceived has finished on the worker; idling the main looper
        // then runs whatever it posted to the main thread.
        worker.join();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void dataMessageNotifiesAndTapOpensThePost() throws Exception {
        receive("54", null);
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification id is the post id, 54.
        Notification n = shadowOf(nm).getNotification(54);
        assertEquals("rs.belnerel.core.fcm", n.getChannelId());
        assertNotNull(nm.getNotificationChannel("rs.belnerel.core.fcm"));
        assertEquals(TITLE, n.extras.getString(Notification.EXTRA_TITLE));

        Intent[] stack = shadowOf(n.contentIntent).getSavedIntents();
        // The content intent holds a stack of intents; the last one is the screen opened on tap.
        Intent tap = stack[stack.length - 1];
        assertEquals(PostActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(54, ((NotificationBundleModel) tap.getParcelableExtra("notificationModel")).getId());
        // a second notification keeps the first one's tap on its own post
        receive("55", null);
        stack = shadowOf(shadowOf(nm).getNotification(54).contentIntent).getSavedIntents();
        assertEquals(54, stack[stack.length - 1].getIntExtra("postIdKey", 0));

        ActivityController<PostActivity> c = Robolectric.buildActivity(PostActivity.class, tap);
        opened = c;
        PostActivity post = c.setup().get();
        // Waits until the post screen either finishes or fills its title; the next assert tells
        // the two cases apart.
        waitFor(() -> post.isFinishing() || ((TextView) post.findViewById(ViewIds.detailTitleId)).length() > 0);
        assertFalse(post.isFinishing());
        assertEquals(TITLE, ((TextView) post.findViewById(ViewIds.detailTitleId)).getText().toString());
    }

    @Test
    public void stickyMessageShowsBarOnceUntilOpenedOrClosed() throws Exception {
        Intent next;
        try (ActivityController<WelcomeActivity> c = Robolectric.buildActivity(WelcomeActivity.class).setup()) {
            waitFor(() -> shadowOf(c.get()).peekNextStartedActivity() != null);
            next = shadowOf(c.get()).getNextStartedActivity();
        }
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, next);
        opened = c;
        MainActivity main = c.setup().get();
        // Drops the intents started during setup, so later checks see only what the banner starts.
        shadowOf(main).clearNextStartedActivities();

        receive("54", "sticky");
        assertEquals(TITLE, ((TextView) main.findViewById(ViewIds.stickyPostTitle)).getText().toString());
        // the banner lies in the frame around the pages, above the bottom bar, not over it
        assertEquals(app.R.id.navPagerContainer, ((android.view.View) main.findViewById(ViewIds.stickyPostLayout).getParent()).getId());
        main.findViewById(ViewIds.stickyPostLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the banner removes it and opens post 54.
        assertNull(main.findViewById(ViewIds.stickyPostLayout));
        Intent post = shadowOf(main).getNextStartedActivity();
        assertEquals(PostActivity.class.getName(), post.getComponent().getClassName());
        assertEquals(54, post.getIntExtra("postIdKey", 0));

        receive("55", "sticky");
        // Closing the banner for post 55 removes it and starts nothing.
        main.findViewById(ViewIds.stickyPostCloseButton).performClick();
        assertNull(main.findViewById(ViewIds.stickyPostLayout));
        assertNull(shadowOf(main).getNextStartedActivity());

        receive("54", "sticky");
        receive("55", "sticky");
        // Both posts were already shown once, so receiving them again shows no banner; their ids
        // stay stored as a JSON array under stickyPostId.
        assertNull(main.findViewById(ViewIds.stickyPostLayout));
        assertEquals("[54,55]", main.getSharedPreferences("user_shared_preferences", Context.MODE_PRIVATE).getString("stickyPostId", null));
    }
}
