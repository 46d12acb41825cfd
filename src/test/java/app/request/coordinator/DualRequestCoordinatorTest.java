/*
 * Checks how DualRequestCoordinator drives a full request and a thumbnail request. It covers the
 * order in which they begin, which of them may set an image, report status or report a clear,
 * before and after the full request succeeds, and what pause reaches. FakeRequest writes every
 * begin, clear and pause into one shared log, and its resourceSet flag lets the test say whether
 * the thumbnail already has a resource.
 */
package app.request.coordinator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bumptech.glide.request.Request;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class DualRequestCoordinatorTest {

  /** Records what the coordinator asks of it. */
  static final class FakeRequest implements Request {
    final String name;
    final List<String> log;
    boolean resourceSet;
    FakeRequest(String name, List<String> log) { this.name = name; this.log = log; }
    @Override public void begin() { log.add("begin " + name); }
    @Override public void clear() { log.add("clear " + name); }
    @Override public void pause() { log.add("pause " + name); }
    /**
     * Every state query is fixed at false, so between checks only resourceSet changes what the
     * coordinator sees.
     */
    @Override public boolean isRunning() { return false; }
    @Override public boolean isComplete() { return false; }
    @Override public boolean isCleared() { return false; }
    @Override public boolean isAnyResourceSet() { return resourceSet; }
    @Override public boolean isEquivalentTo(Request other) { return other == this; }
  }

  @Test
  public void thumbnailShowsUntilTheFullImageArrives() {
    List<String> log = new ArrayList<>();
    FakeRequest full = new FakeRequest("full", log);
    FakeRequest thumb = new FakeRequest("thumb", log);
    DualRequestCoordinator coordinator = new DualRequestCoordinator(new Object(), null);
    // The arguments are the full request, then the thumbnail; begin still starts the thumbnail
    // first, as the log shows.
    coordinator.setRequests(full, thumb);

    coordinator.begin();
    assertEquals(List.of("begin thumb", "begin full"), log);
    assertTrue(coordinator.isRunning());
    assertTrue(coordinator.canSetImage(thumb));
    assertTrue(coordinator.canSetImage(full));
    // During loading, only the full request may report status changes, and the thumbnail may not
    // report a clear.
    assertFalse(coordinator.canNotifyStatusChanged(thumb));
    assertTrue(coordinator.canNotifyStatusChanged(full));
    assertFalse(coordinator.canNotifyCleared(thumb));

    // a thumbnail with a resource keeps the full request from reporting status
    thumb.resourceSet = true;
    assertFalse(coordinator.canNotifyStatusChanged(full));

    // Once the full request succeeds, the coordinator is complete, the thumbnail loses the right
    // to set its image, and it is cleared.
    coordinator.onRequestSuccess(full);
    assertTrue(coordinator.isComplete());
    assertFalse(coordinator.canSetImage(thumb));
    assertTrue(coordinator.canSetImage(full));
    assertTrue(log.contains("clear thumb"));

    // a completed full request is not paused; a paused one may not report a clear
    log.clear();
    coordinator.pause();
    // After completion, pause reaches only the thumbnail and leaves the finished full request
    // alone.
    assertEquals(List.of("pause thumb"), log);
    DualRequestCoordinator paused = new DualRequestCoordinator(new Object(), null);
    paused.setRequests(full, thumb);
    // A fresh coordinator without a success lets the full request report a clear, but no longer
    // once it is paused.
    assertTrue(paused.canNotifyCleared(full));
    paused.pause();
    assertFalse(paused.canNotifyCleared(full));
  }
}
