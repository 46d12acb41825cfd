/*
 * Closes a resource once a block is done, and does nothing for null. With no prior exception, a
 * close failure is rethrown unchecked. With one, the close failure is attached to it as suppressed
 * and not thrown, so the first exception is kept.
 */
package io;

import java.io.Closeable;

import kotlin.ExceptionsKt;
public abstract class Closeables {

    public static final void closeFinally(Closeable closeable, Throwable cause) {
        try {
            if (closeable != null) {
                if (cause == null) {
                    closeable.close();
                } else {
                    try {
                        closeable.close();
                    } catch (Throwable closeException) {
                        ExceptionsKt.addSuppressed(cause, closeException);
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows the checked exception from close() without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
