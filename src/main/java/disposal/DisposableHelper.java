/*
 * Treats an AtomicReference as a slot for one Disposable, with the DISPOSED constant as an end
 * marker that no later value can replace. dispose, set and validate use that marker so that a
 * resource placed after disposal is released at once. Filling a slot that is already set is
 * reported as a ProtocolViolationException through RxJavaPlugins.
 */
package disposal;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.ProtocolViolationException;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
public enum DisposableHelper implements Disposable {
    DISPOSED;

    public static boolean dispose(AtomicReference atomicReference) {
        Disposable disposable = (Disposable) atomicReference.get();
        // The plain read avoids a write when the slot is already disposed. getAndSet then lets
        // only one of several racing callers win, and only that caller disposes the previous value
        // and gets true.
        if (disposable == DISPOSED || (disposable = (Disposable) atomicReference.getAndSet(DISPOSED)) == DISPOSED) {
            return false;
        }
        if (disposable != null) {
            disposable.dispose();
        }
        return true;
    }

    public static boolean isDisposed(Disposable disposable) {
        return disposable == DISPOSED;
    }

    public static boolean set(AtomicReference atomicReference, Disposable disposable) {
        Disposable current;
        // Retries the compare-and-set until it succeeds or sees DISPOSED; the value it replaces is
        // not disposed.
        do {
            current = (Disposable) atomicReference.get();
            if (current == DISPOSED) {
                if (disposable != null) {
                    disposable.dispose();
                }
                return false;
            }
        } while (!atomicReference.compareAndSet(current, disposable));
        return true;
    }

    public static void reportDisposableSet() {
        RxJavaPlugins.onError(new ProtocolViolationException("Disposable already set!"));
    }

    /**
     * Accepts next only into an empty slot. With current null it returns true; with current
     * already set, next is disposed, a protocol violation is reported and false is returned.
     */
    public static boolean validate(Disposable current, Disposable next) {
        if (next == null) {
            RxJavaPlugins.onError(new NullPointerException("next is null"));
            return false;
        } else if (current == null) {
            return true;
        } else {
            next.dispose();
            reportDisposableSet();
            return false;
        }
    }

    @Override
    public void dispose() {
    }

    @Override
    public boolean isDisposed() {
        return true;
    }
}
