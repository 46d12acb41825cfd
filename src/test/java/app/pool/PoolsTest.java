/*
 * Checks the pools built by Pools. A list pool of size one returns a released list emptied,
 * refuses a second release while full, and creates a new list when it is empty. An object pool
 * hands back the same Item and passes each state change to the item's PoolState.
 */
package app.pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.core.util.Pools.Pool;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PoolsTest {

  static final class Item implements Pools.Poolable {
    final List<Boolean> recycled = new ArrayList<>();
    /**
     * recycled::add records each flag the pool passes; after acquire, release and acquire the test
     * expects false, true, false.
     */
    @Override public PoolState getPoolState() { return recycled::add; }
  }

  @Test
  public void releasedObjectsComeBackResetAndMarked() {
    Pool lists = Pools.createListPoolWithSize(1);
    List<String> list = (List<String>) lists.acquire();
    list.add("x");
    assertTrue(lists.release(list));
    // The single slot is already taken, so this release returns false.
    assertFalse(lists.release(new ArrayList<String>()));
    List<String> again = (List<String>) lists.acquire();
    assertSame(list, again);
    assertTrue(again.isEmpty());
    assertNotSame(again, lists.acquire());

    Pool items = Pools.createPoolWithSize(1, Item::new);
    Item item = (Item) items.acquire();
    assertTrue(items.release(item));
    assertSame(item, items.acquire());
    assertEquals(List.of(false, true, false), item.recycled);
  }
}
