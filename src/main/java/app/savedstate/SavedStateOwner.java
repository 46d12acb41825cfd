/*
 * Saved-state registry owner type accepted by SavedStateController and the view-tree tag setter.
 */
package app.savedstate;

import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryOwner;

public interface SavedStateOwner extends SavedStateRegistryOwner {
  SavedStateRegistry getSavedStateRegistry();
}
