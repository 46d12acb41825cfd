/*
 * Checks CachedIterableMap. putIfAbsent keeps the first value for a key. Plain iteration keeps
 * going when the current and the next entry are removed. An ascending iterator sees entries added
 * after it was made. getCachedEntry returns the entry that comes before a key.
 */
package app.util.collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class CachedIterableMapTest {

  @Test
  public void iterationSurvivesRemovalAndCeilFindsPredecessor() {
    CachedIterableMap map = new CachedIterableMap();
    map.putIfAbsent("a", 1);
    map.putIfAbsent("b", 2);
    map.putIfAbsent("c", 3);
    // "a" already maps to 1, so 1 is returned and 9 is not stored.
    assertEquals(1, map.putIfAbsent("a", 9));

    // removing the current and the next entry while iterating skips them without failing
    List<Object> seen = new ArrayList<>();
    Iterator it = map.iterator();
    while (it.hasNext()) {
      Map.Entry e = (Map.Entry) it.next();
      seen.add(e.getKey());
      if ("a".equals(e.getKey())) {
        // Both the current entry and the next one are removed mid-loop; iteration goes on to "c"
        // with no exception, leaving one entry.
        map.remove("a");
        map.remove("b");
      }
    }
    assertEquals(List.of("a", "c"), seen);
    assertEquals(1, map.size());

    // the iterator with additions sees entries added during iteration
    map.putIfAbsent("d", 4);
    // Made after "d" was added; it yields "c" first, then "e", which was added after "d" was
    // removed.
    LinkedEntryMap.ListenerIterator live = map.ascendingIterator();
    assertEquals("c", live.next().getKey());
    map.putIfAbsent("e", 5);
    map.remove("d");
    assertEquals("e", live.next().getKey());

    // The entry before "e" is "c"; the first entry and a missing key both give null.
    assertEquals("c", map.getCachedEntry("e").getKey());
    assertNull(map.getCachedEntry("c"));
    assertNull(map.getCachedEntry("x"));
    assertEquals("[c=3, e=5]", map.toString());
  }
}
