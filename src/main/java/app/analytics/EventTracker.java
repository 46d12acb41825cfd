/*
 * Sends an analytics event with the given category and action through the application's tracker;
 * any exception along the way is logged rather than thrown to the caller.
 */
package app.analytics;

import com.google.android.gms.analytics.HitBuilders;

import logging.Logger;

import rs.belnerel.MainApplication;

public abstract class EventTracker {
    public static void trackEvent(String category, String action) {
        try {
            MainApplication.getTracker().send(
                    new HitBuilders.EventBuilder()
                            .setCategory(category)
                            .setAction(action)
                            .build());
        } catch (Exception ex) {
            Logger.logError(ex);
        }
    }
}
