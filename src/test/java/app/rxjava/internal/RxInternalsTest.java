/*
 * Exercises four RxJava internals. PowerOfTwo rounding is checked first. ObjectHashSet add and
 * remove are tested when every key has the same hash. LinkedArrayList replays its notifications
 * through forEachWhile, and the test checks what NotificationLite.accept returns for a terminal
 * and for a plain value.
 */
package app.rxjava.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class RxInternalsTest {

  /** Keys that all hash alike, so every add and remove walks one probe chain. */
  static final class Same {
    final int id;
    Same(int id) { this.id = id; }
    @Override public int hashCode() { return 7; }
    @Override public boolean equals(Object o) { return o instanceof Same && ((Same) o).id == id; }
  }

  @Test
  public void hashSetKeepsKeysAndReplayStopsAtTerminal() {
    // 1 is already a power of two and stays 1; 17 rounds up to 32.
    assertEquals(1, PowerOfTwo.nextPowerOfTwo(1));
    assertEquals(32, PowerOfTwo.nextPowerOfTwo(17));

    // Starting from capacity 4 with load factor 0.75, ten colliding keys force the table to grow
    // while all share one probe chain.
    ObjectHashSet set = new ObjectHashSet(4, 0.75f);
    for (int i = 0; i < 10; i++) {
      assertTrue(set.add(new Same(i)));
    }
    // A key with an equal id is a duplicate, so add returns false and the set is unchanged.
    assertFalse(set.add(new Same(3)));
    assertTrue(set.remove(new Same(0)));
    // The key is already gone, so a second remove returns false.
    assertFalse(set.remove(new Same(0)));
    // after shifting back, every other key is still found
    for (int i = 1; i < 10; i++) {
      assertTrue("lost " + i, set.remove(new Same(i)));
    }
    // Once all ten keys are removed, every element that toArray returns is expected to be null.
    for (Object o : set.toArray()) {
      assertEquals(null, o);
    }

    LinkedArrayList list = new LinkedArrayList(2);
    list.add(NotificationLite.next("a"));
    list.add(NotificationLite.next("b"));
    list.add(NotificationLite.next("c"));
    list.add(NotificationLite.error(new IllegalStateException("boom")));
    list.add(NotificationLite.next("never"));
    List<String> events = new ArrayList<>();
    Observer<Object> observer = new Observer<Object>() {
      @Override public void onSubscribe(Disposable d) { }
      @Override public void onNext(Object o) { events.add("next " + o); }
      @Override public void onError(Throwable e) { events.add("error " + e.getMessage()); }
      @Override public void onComplete() { events.add("complete"); }
    };
    // The error stops the replay: forEachWhile returns true, and "never", added after it, is not
    // delivered.
    assertTrue(list.forEachWhile(observer));
    assertEquals(List.of("next a", "next b", "next c", "error boom"), events);

    events.clear();
    assertTrue(NotificationLite.accept(NotificationLite.complete(), observer));
    // accept returns true for a terminal and false for a plain value, which it passes to onNext.
    assertFalse(NotificationLite.accept("x", observer));
    assertEquals(List.of("complete", "next x"), events);
  }
}
