/*
 * Binds the item_frame layout, a LinearLayout root holding a toolbar view and a FrameLayout
 * container. bind first wraps the toolbar in a ToolbarBinding and then looks up the container. It
 * throws naming the first required id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import res.LayoutIds;
import res.ViewIds;
import views.ViewFinder;

public final class ItemFrameBinding {
    private final LinearLayout root;

    public final FrameLayout frameLayout;

    /**
     * Nested binding for the toolbar child, built by ToolbarBinding.bind on that child view.
     */
    public final ToolbarBinding panel;

    private ItemFrameBinding(@NonNull LinearLayout root, @NonNull ToolbarBinding panel,
            @NonNull FrameLayout frameLayout) {
        this.root = root;
        this.panel = panel;
        this.frameLayout = frameLayout;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemFrameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFrameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.item_frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFrameBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ViewIds.item_frame_toolbar;
            View panel = ViewFinder.find(rootView, id);
            if (panel != null) {
                // The toolbar is bound before the container is checked. A toolbar lacking its
                // title therefore throws from ToolbarBinding with that inner id, even if the
                // container is also missing.
                ToolbarBinding binding = ToolbarBinding.bind(panel);
                id = ViewIds.item_frame_container;
                FrameLayout frameLayout = ViewFinder.find(rootView, id);
                if (frameLayout != null) {
                    return new ItemFrameBinding((LinearLayout) rootView, binding, frameLayout);
                }
            }
        }
        // id still holds item_frame_toolbar or item_frame_container, whichever lookup came back
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
