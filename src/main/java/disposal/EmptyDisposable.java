/*
 * Supplies a queue-disposable that never holds items, for places that need one with nothing behind
 * it: it always reports empty, polling gives null, and offering throws.
 */
package disposal;

import io.reactivex.rxjava3.internal.fuseable.QueueDisposable;
public enum EmptyDisposable implements QueueDisposable {
    INSTANCE,
    NEVER;

    @Override
    public void dispose() {
    }

    @Override
    public void clear() {
    }

    @Override
    public int requestFusion(int mode) {
        // Grants only the ASYNC bit of the requested mode. For example, 3 gives 2 and 1 gives 0.
        return mode & ASYNC;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public boolean offer(Object obj) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public boolean offer(Object v1, Object v2) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public boolean isDisposed() {
        // INSTANCE reports itself disposed and NEVER does not, though dispose does nothing for
        // either.
        return this == INSTANCE;
    }

    @Override
    public Object poll() {
        return null;
    }
}
