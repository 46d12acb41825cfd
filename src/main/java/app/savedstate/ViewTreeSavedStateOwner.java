/*
 * Attaches a saved-state owner to a view as a keyed tag.
 */
package app.savedstate;

import android.view.View;

public abstract class ViewTreeSavedStateOwner {
  public static final void set(View view, SavedStateOwner owner) {
    view.setTag(ViewTagIds.viewTreeOwnerTagKey, owner);
  }
}
