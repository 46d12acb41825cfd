/*
 * Holds a group of Disposables so they can be released together, and disposes any that arrive
 * after the group itself has been disposed. Additions and removals change the list under the
 * object's monitor after a volatile check of disposed. dispose takes the list out under the
 * monitor, then disposes each entry outside it and gathers any failures into one thrown exception.
 */
package disposal;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.DisposableContainer;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;
public final class CompositeDisposable implements Disposable, DisposableContainer {
    /**
     * Created lazily on the first add and set to null once disposed. Duplicates are kept, since a
     * LinkedList allows them.
     */
    List disposables;
    volatile boolean disposed;

    @Override
    public boolean add(Disposable disposable) {
        Objects.requireNonNull(disposable, "d is null");
        // The unlocked check skips the monitor once disposed; the second check inside catches a
        // dispose that raced in between.
        if (!this.disposed) {
            synchronized (this) {
                if (!this.disposed) {
                    List list = this.disposables;
                    if (list == null) {
                        list = new LinkedList();
                        this.disposables = list;
                    }
                    list.add(disposable);
                    return true;
                }
            }
        }
        // Reached only after disposal: the caller's item is disposed rather than kept, and false
        // tells the caller it was not added.
        disposable.dispose();
        return false;
    }

    @Override
    public boolean remove(Disposable disposable) {
        // remove disposes the item only if delete actually found it; an unknown item is left as it
        // is.
        if (!delete(disposable)) {
            return false;
        }
        disposable.dispose();
        return true;
    }

    @Override
    public void dispose() {
        if (this.disposed) {
            return;
        }
        List list;
        synchronized (this) {
            if (this.disposed) {
                return;
            }
            this.disposed = true;
            list = this.disposables;
            // The list is detached under the lock and disposed after the lock is released, so the
            // entries' dispose code never runs while this monitor is held.
            this.disposables = null;
        }
        dispose(list);
    }

    @Override
    public boolean isDisposed() {
        return this.disposed;
    }

    @Override
    public boolean delete(Disposable disposable) {
        Objects.requireNonNull(disposable, "Disposable item is null");
        if (this.disposed) {
            return false;
        }
        synchronized (this) {
            if (!this.disposed) {
                List list = this.disposables;
                // List.remove takes out only the first match, so an item added twice needs two
                // deletes.
                if (list == null || !list.remove(disposable)) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    void dispose(List list) {
        if (list != null) {
            List errors = null;
            Iterator it = list.iterator();
            while (it.hasNext()) {
                try {
                    ((Disposable) it.next()).dispose();
                } catch (Throwable th) {
                    // Fatal errors are rethrown at once and stop the loop. Any other error is
                    // collected, and the loop moves on to the next entry.
                    Exceptions.throwIfFatal(th);
                    if (errors == null) {
                        errors = new ArrayList();
                    }
                    errors.add(th);
                }
            }
            if (errors != null) {
                // A single failure is rethrown through ExceptionHelper.wrapOrThrow. Two or more
                // become one CompositeException; three failed entries, for example, give one
                // CompositeException holding all three.
                if (errors.size() == 1) {
                    throw ExceptionHelper.wrapOrThrow((Throwable) errors.get(0));
                }
                throw new CompositeException(errors);
            }
        }
    }
}
