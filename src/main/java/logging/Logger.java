/*
 * Static logging entry points that all forward to Timber, so nothing is written until a Timber
 * tree is planted.
 */
package logging;

import timber.log.Timber;

/**
 * The app's logging facade; every call hands on to Timber.
 */
public abstract class Logger {

    /**
     * Base of the app's log trees (CrashlyticsTree).
     */
    public abstract static class Tree extends Timber.Tree {
    }


    /**
     * debug, logDebug and log(String) all log at debug level. e and error(String) log at error
     * level. All five Throwable methods log at error level. Timber formats the message with args
     * only when args are given.
     */
    public static void debug(String message, Object... args) { Timber.d(message, args); }

    public static void logDebug(String message, Object... args) { Timber.d(message, args); }

    public static void info(String message, Object... args) { Timber.i(message, args); }

    public static void log(String message, Object... args) { Timber.d(message, args); }

    public static void log(Throwable t) { Timber.e(t); }

    public static void e(String message, Object... args) { Timber.e(message, args); }

    public static void error(String message, Object... args) { Timber.e(message, args); }

    public static void error(Throwable t) { Timber.e(t); }

    public static void exception(Throwable t) { Timber.e(t); }

    public static void logError(Throwable t) { Timber.e(t); }

    public static void logException(Throwable t) { Timber.e(t); }
}
