package app.common;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import logging.Logger;
public class CrashlyticsTree extends Logger.Tree {

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        // Priority 6 is Android's error level; only errors that carry a throwable are sent to
        // Crashlytics, other log lines are dropped.
        if (priority == 6 && t != null) {
            FirebaseCrashlytics.getInstance().recordException(t);
        }
    }
}
