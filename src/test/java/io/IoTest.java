/*
 * Checks Closeables.closeFinally and FileUtils.nameWithoutExtension. If closing fails after the
 * body failed, the close error is added to the body's exception as suppressed; with no body
 * failure, the close error itself is thrown; a null closeable does nothing. Only the last
 * extension is removed, so "report.tar.gz" gives "report.tar", and a name without a dot is
 * returned unchanged.
 */
package io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import org.junit.Test;

public class IoTest {

  @Test
  public void closeFinallyKeepsTheFirstFailureAndNamesDropOneExtension() {
    IOException onClose = new IOException("close");
    Closeable failing = () -> { throw onClose; };
    RuntimeException cause = new RuntimeException("body");
    Closeables.closeFinally(failing, cause);
    assertSame(onClose, cause.getSuppressed()[0]);

    try {
      Closeables.closeFinally(failing, null);
      fail("close failure lost");
    } catch (Throwable t) {
      assertSame(onClose, t);
    }
    Closeables.closeFinally(null, null);

    assertEquals("report.tar", FileUtils.nameWithoutExtension(new File("/tmp/report.tar.gz")));
    assertEquals("README", FileUtils.nameWithoutExtension(new File("docs/README")));
  }
}
