/*
 * Checks this package's CompositeDisposable and DisposableHelper on RxJava Disposables. remove
 * disposes an item, delete drops it without disposing, and disposing the composite disposes what
 * is left. Once a composite or a reference is disposed, add or set refuses the newcomer, disposes
 * it and returns false. If several items throw while being disposed, the rest are still disposed
 * and the failures come back as one CompositeException. validate rejects a second upstream and
 * reports a ProtocolViolationException to the RxJavaPlugins error handler.
 */
package disposal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.ProtocolViolationException;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;

public class DisposalTest {

  @Test
  public void compositeAndHelperDisposeEachItemOnce() {
    CompositeDisposable composite = new CompositeDisposable();
    Disposable kept = Disposable.empty();
    Disposable removed = Disposable.empty();
    Disposable deleted = Disposable.empty();
    assertTrue(composite.add(kept));
    assertTrue(composite.add(removed));
    assertTrue(composite.add(deleted));
    assertTrue(composite.remove(removed));
    assertTrue(removed.isDisposed());
    assertTrue(composite.delete(deleted));
    assertFalse(deleted.isDisposed());
    // The item was already removed, so a second remove finds nothing and returns false.
    assertFalse(composite.remove(removed));

    composite.dispose();
    assertTrue(composite.isDisposed());
    assertTrue(kept.isDisposed());
    Disposable late = Disposable.empty();
    // A disposed composite keeps nothing new. The late item is disposed on the spot, as the next
    // line checks.
    assertFalse(composite.add(late));
    assertTrue(late.isDisposed());

    // every item is disposed even when several throw; the failures come back together
    CompositeDisposable failing = new CompositeDisposable();
    Disposable after = Disposable.empty();
    failing.add(Disposable.fromRunnable(() -> { throw new IllegalStateException("one"); }));
    failing.add(Disposable.fromRunnable(() -> { throw new IllegalStateException("two"); }));
    failing.add(after);
    try {
      // Both runnables throw, yet the third item, added after them, must still be disposed. The
      // assertion after the catch proves it.
      failing.dispose();
      fail("failures lost");
    } catch (CompositeException e) {
      // The two IllegalStateExceptions are gathered into one CompositeException of size 2, not
      // thrown one by one.
      assertEquals(2, e.size());
    }
    assertTrue(after.isDisposed());

    AtomicReference<Disposable> ref = new AtomicReference<>();
    Disposable first = Disposable.empty();
    assertTrue(DisposableHelper.set(ref, first));
    assertTrue(DisposableHelper.dispose(ref));
    assertTrue(first.isDisposed());
    // The reference was already disposed, so a second dispose returns false.
    assertFalse(DisposableHelper.dispose(ref));
    Disposable tooLate = Disposable.empty();
    // After the reference is disposed, set refuses the new value and disposes it.
    assertFalse(DisposableHelper.set(ref, tooLate));
    assertTrue(tooLate.isDisposed());

    List<Throwable> errors = new ArrayList<>();
    // The handler collects what validate reports so it can be checked. Resetting in finally keeps
    // the handler from leaking into other tests.
    RxJavaPlugins.setErrorHandler(errors::add);
    try {
      Disposable second = Disposable.empty();
      // A null current value means no upstream yet, so the first one is accepted.
      assertTrue(DisposableHelper.validate(null, Disposable.empty()));
      // A non-null current value means an upstream is already set. The second one is disposed,
      // false is returned and the error goes to the handler.
      assertFalse(DisposableHelper.validate(first, second));
      assertTrue(second.isDisposed());
      assertTrue(errors.get(0) instanceof ProtocolViolationException);
    } finally {
      RxJavaPlugins.reset();
    }
  }
}
