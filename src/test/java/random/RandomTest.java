/*
 * Checks that PerThreadRandomProvider gives the same Random on repeated calls from one thread and
 * a different one on another thread, and that bounded draws from it and from
 * RandomSource.DEFAULT_INSTANCE stay in range.
 */
package random;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;

public class RandomTest {

  @Test
  public void oneRandomPerThreadAndBoundedDefault() throws InterruptedException {
    PerThreadRandomProvider provider = new PerThreadRandomProvider();
    Random mine = provider.getImpl();
    assertSame(mine, provider.getImpl());
    AtomicReference<Random> other = new AtomicReference<>();
    Thread t = new Thread(() -> other.set(provider.getImpl()));
    t.start();
    // join makes the value set by the other thread visible before it is read.
    t.join();
    assertNotSame(mine, other.get());

    // 100 draws per bound; only the range is asserted, not that every value comes up.
    for (int i = 0; i < 100; i++) {
      int n = RandomSource.DEFAULT_INSTANCE.nextIntBounded(3);
      assertTrue(n >= 0 && n < 3);
      int m = provider.nextInt(5);
      assertTrue(m >= 0 && m < 5);
    }
  }
}
