/*
 * Binds a linear layout that must contain an icon image, with the layout itself serving as the
 * root. bind looks up the icon and throws with its resource name when it is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import res.ViewIds;
import views.ViewFinder;

public final class ImageRowBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout layout;

  private ImageRowBinding(@NonNull LinearLayout root, @NonNull ImageView icon,
      @NonNull LinearLayout layout) {
    this.root = root;
    this.icon = icon;
    this.layout = layout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImageRowBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      // Only the icon is required, so id can only hold ViewIds.rowIcon when the block is left
      // early.
      id = ViewIds.rowIcon;
      ImageView icon = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // layout is the root view itself, not a looked-up child, so layout and getRoot() return the
      // same object.
      LinearLayout layout = (LinearLayout) rootView;

      return new ImageRowBinding((LinearLayout) rootView, icon, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
