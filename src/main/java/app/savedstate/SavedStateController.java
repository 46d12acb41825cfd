package app.savedstate;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryController;

/**
 * Ties a SavedStateRegistry to its owner's lifecycle; attach must come before restore, and restore
 * before STARTED.
 */
public final class SavedStateController {
  public static final Factory Companion = new Factory();
  private boolean restored;
  private final SavedStateOwner owner;
  private final SavedStateRegistry registry;
  // savedstate 1.1.0 keeps the registry's constructor, attach and restore package-private: its
  // public controller does the Recreator/attach work together with the restore
  private final SavedStateRegistryController controller;
  
  public static final SavedStateController create(SavedStateOwner owner) {
    return Companion.create(owner);
  }
  
  public final SavedStateRegistry getRegistry() {
    return registry;
  }
  
  private SavedStateController(SavedStateOwner owner) {
    this.owner = owner;
    controller = SavedStateRegistryController.create(owner);
    registry = controller.getSavedStateRegistry();
  }
  
  public final void performAttach() {
    Lifecycle lifecycle = owner.getLifecycle();
    // Attach is allowed only while the lifecycle is INITIALIZED; any later state throws.
    if (lifecycle.getCurrentState() != Lifecycle.State.INITIALIZED) {
      throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
    } else {
      // Marks the controller as attached, so performRestore won't attach a second time.
      restored = true;
    } 
  }
  
  public final void performRestore(Bundle savedState) {
    // Attaches lazily, so a restore without an earlier attach still runs the attach check.
    if (!restored) {
      performAttach();
    } 
    Lifecycle lifecycle = owner.getLifecycle();
    // Restoring is only allowed before the owner has reached STARTED.
    if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
      throw new IllegalStateException("performRestore cannot be called when owner is " + lifecycle.getCurrentState());
    }
    
    // Runs only after the attach and lifecycle checks above have passed.
    controller.performRestore(savedState);
  }
  
  public final void performSave(Bundle outBundle) {
    controller.performSave(outBundle);
  }
  
  public static final class Factory {
    private Factory() {}
    
    public final SavedStateController create(SavedStateOwner owner) {
      return new SavedStateController(owner);
    }
    
  }
}
