package app.rxjava.internal;

public abstract class Exceptions {
    /**
     * Shared marker instance; it carries no stack trace, so one object serves every use.
     */
    public static final Throwable NO_FURTHER_EXCEPTIONS = new NoFurtherExceptions();

    /**
     * Throws an Error, returns a RuntimeException unchanged and wraps
     * any other Throwable into a new RuntimeException.
     *
     * @param t the Throwable to check
     * @return the RuntimeException to throw
     */
    public static RuntimeException toRuntimeException(Throwable t) {
        if (t instanceof Error) {
            throw (Error) t;
        }
        if (t instanceof RuntimeException) {
            return (RuntimeException) t;
        }
        return new RuntimeException(t);
    }

    /**
     * Appends the standard null-values note to the given text.
     */
    public static String nullMessage(String what) {
        return what + " Null values are generally not allowed in 3.x operators and sources.";
    }

    public static NullPointerException nullPointerException(String message) {
        return new NullPointerException(nullMessage(message));
    }

    /** Singleton exception indicating no further exceptions. */
    static final class NoFurtherExceptions extends Throwable {
        NoFurtherExceptions() {
            super("No further exceptions");
        }

        /**
         * Skips capturing a stack trace, since one shared instance is used as a marker.
         */
        @Override
        public Throwable fillInStackTrace() {
            return this;
        }
    }
}
