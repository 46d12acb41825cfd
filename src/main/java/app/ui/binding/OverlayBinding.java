/*
 * Binds a relative layout with a nested progress bar binding and a frame container child. inflate
 * creates the tree, optionally attaching it. bind resolves the two children in order and throws
 * with the id of the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import res.LayoutIds;
import res.ViewIds;
import views.ViewFinder;

public final class OverlayBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ProgressBarBinding statusBar;

  @NonNull
  public final FrameLayout overlay;

  private OverlayBinding(@NonNull RelativeLayout root, @NonNull ProgressBarBinding statusBar,
      @NonNull FrameLayout overlay) {
    this.root = root;
    this.statusBar = statusBar;
    this.overlay = overlay;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static OverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the result stands alone until a caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverlayBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      id = ViewIds.statusBar;
      View statusBar = ViewFinder.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }
      ProgressBarBinding binding_statusBar = ProgressBarBinding.bind(statusBar);

      // The overlay field is filled from the fragmentContainer id, and it is looked up only once
      // the status bar has been found and bound.
      id = ViewIds.fragmentContainer;
      FrameLayout overlay = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, and any other type fails here with ClassCastException.
      return new OverlayBinding((RelativeLayout) rootView, binding_statusBar, overlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
