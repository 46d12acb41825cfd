/*
 * Attaches objects to views as keyed tags. getHolder fetches a view's DisposableList from its tag,
 * creating and storing one on first access; disposeTree calls disposeAll on the view and each
 * descendant, disposeChildren only on direct children. setFlag stores a Boolean under a second
 * key.
 */
package app.viewtags;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewGroupKt;
import androidx.core.view.ViewKt;

import java.util.Iterator;

public abstract class ViewTagsKt {
    /**
     * Copied at class load, so later changes to the ResourceIds fields do not reach these keys.
     */
    private static final int disposableKey = ResourceIds.disposableTagId;
    private static final int flagKey = ResourceIds.flagTagId;

    public static final void disposeTree(View $this$disposeTree) {
        // getAllViews yields the view itself followed by all its descendants.
        Iterator it = ViewKt.getAllViews($this$disposeTree).iterator();
        while (it.hasNext()) {
            View child = (View) it.next();
            getHolder(child).disposeAll();
        }
    }

    public static final void disposeChildren(ViewGroup $this$disposeChildren) {
        Iterator it = ViewGroupKt.getChildren($this$disposeChildren).iterator();
        while (it.hasNext()) {
            View child = (View) it.next();
            getHolder(child).disposeAll();
        }
    }

    private static final DisposableList getHolder(View $this$holder) {
        int i = disposableKey;
        Object tag = $this$holder.getTag(i);
        // Disposing therefore also attaches an empty holder to each visited view that had none.
        if (tag == null) {
            tag = new DisposableList();
            $this$holder.setTag(i, tag);
        }
        return (DisposableList) tag;
    }

    public static final void setFlag(View $this$setFlag, boolean isFlagged) {
        $this$setFlag.setTag(flagKey, Boolean.valueOf(isFlagged));
    }
}
