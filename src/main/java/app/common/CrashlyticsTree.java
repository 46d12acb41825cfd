package app.common;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import logging.Logger;
public class CrashlyticsTree extends Logger.Tree {

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        // Only errors that carry a throwable are sent to Crashlytics, other log lines are dropped.
        if (priority == Log.ERROR && t != null) {
            FirebaseCrashlytics.getInstance().recordException(t);
        }
    }
}
