/*
 * Checks under Robolectric that posting a share event while the add-post screen is up sends an
 * analytics hit carrying that share. It also checks that logging an error passes the exception to
 * crash reporting, while an info message passes nothing. Two shadow classes replace Tracker.send
 * and FirebaseCrashlytics.recordException and collect their arguments in static lists. The single
 * test fills those lists through the event bus and the logger, then reads them back.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.analytics.Tracker;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import apitest.ServerTest;
import events.SharePostEvent;
import logging.Logger;
import rs.belnerel.addUserPost.ui.activities.AddUserPostActivity;

/** Shares are tracked through MainApplication's tracker; logged errors reach Crashlytics. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {EventTrackerTest.SentHits.class, EventTrackerTest.RecordedCrashes.class},
        instrumentedPackages = {"com.google.android.gms.analytics", "com.google.firebase.crashlytics"})
public class EventTrackerTest extends ServerTest {

    @Implements(Tracker.class)
    public static class SentHits {
        /**
         * Static and never cleared here, so hits from earlier sends in the same run stay in the
         * list; the test therefore reads only the newest entry.
         */
        static final List<Map<String, String>> HITS = new ArrayList<>();

        @Implementation
        public void send(Map<String, String> params) {
            HITS.add(params);
        }
    }

    @Implements(FirebaseCrashlytics.class)
    public static class RecordedCrashes {
        /**
         * Also static and never cleared; the distinct-count assertion below holds only while
         * nothing else in the run records into this list.
         */
        static final List<Throwable> RECORDED = new ArrayList<>();

        @Implementation
        public void recordException(Throwable throwable) {
            RECORDED.add(throwable);
        }
    }

    @Test
    public void sharingIsTrackedAndLoggedErrorsAreRecorded() {
        // setup() takes the activity through create, start and resume before the event is posted;
        // the finally block closes it even when an assertion fails.
        ActivityController<AddUserPostActivity> c = Robolectric.buildActivity(AddUserPostActivity.class).setup();
        try {
            EventBus.getDefault().post(new SharePostEvent("Naslov", "https://news.example/vest/1"));
            // The last hit is the one this post produced; &ec and &ea are the analytics event
            // category and event action parameters.
            Map<String, String> hit = SentHits.HITS.get(SentHits.HITS.size() - 1);
            assertEquals("News Share", hit.get("&ec"));
            assertEquals("https://news.example/vest/1", hit.get("&ea"));

            IllegalStateException error = new IllegalStateException("kvar");
            Logger.logError(error);
            Logger.info("samo poruka");
            assertTrue(RecordedCrashes.RECORDED.contains(error));
            // A distinct count of one shows that logError recorded this error and info recorded
            // nothing, while still allowing the same error to be recorded twice.
            assertEquals(1, RecordedCrashes.RECORDED.stream().distinct().count());
        } finally {
            c.close();
        }
    }
}
