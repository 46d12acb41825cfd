/*
 * Wraps a view that is itself a FrameLayout with no required children. A null root is rejected
 * explicitly, and the root is cast on construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public final class FrameRootBinding {
  @NonNull
  private final FrameLayout root;

  private FrameRootBinding(@NonNull FrameLayout root) {
    this.root = root;
  }

  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FrameRootBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FrameRootBinding((FrameLayout) rootView);
  }
}
