package views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Looks up a binding's views by id under the root's children; hands on to ViewBindings.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    /**
     * All three do the same lookup. The root's own id never matches, and an id not found gives
     * null.
     */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T find(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T findView(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
