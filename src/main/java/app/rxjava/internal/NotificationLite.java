/*
 * Encodes Observer events as plain objects: a next value is stored as itself, completion as the
 * COMPLETE constant, and an error inside an ErrorNotification. accept decodes one stored object,
 * calls the matching Observer method and returns true only for the two terminal events.
 */
package app.rxjava.internal;

import java.io.Serializable;
import java.util.Objects;

import io.reactivex.rxjava3.core.Observer;
public enum NotificationLite {
    COMPLETE;

    public static Object complete() {
        return COMPLETE;
    }

    public static Object error(Throwable e) {
        return new ErrorNotification(e);
    }

    public static Object next(Object value) {
        // Because values are stored unwrapped, a value that is itself COMPLETE or an
        // ErrorNotification would be read as a terminal event.
        return value;
    }

    public static boolean accept(Object o, Observer subscriber) {
        // Identity comparison is enough, as COMPLETE is a single enum constant.
        if (o == COMPLETE) {
            subscriber.onComplete();
            return true;
        }
        if (o instanceof ErrorNotification) {
            subscriber.onError(((ErrorNotification)o).exception);
            return true;
        }
        subscriber.onNext(o);
        // false tells callers such as LinkedArrayList.forEachWhile to keep delivering.
        return false;
    }

    @Override
    public String toString() {
        return "NotificationLite.Complete";
    }


    static final class ErrorNotification implements Serializable {

        final Throwable exception;

        ErrorNotification(Throwable exception) {
            this.exception = exception;
        }


        @Override
        public boolean equals(Object o) {
            if (o instanceof ErrorNotification) {
                ErrorNotification e = (ErrorNotification) o;
                // Two error notifications are equal when their Throwables are equal, and
                // Objects.equals lets null match null.
                return Objects.equals(exception, e.exception);
            }
            return false;
        }

        @Override
        public int hashCode() {
            return exception.hashCode();
        }

        @Override
        public String toString() {
            return "NotificationLite.Error[" + exception + "]";
        }
    }

}
