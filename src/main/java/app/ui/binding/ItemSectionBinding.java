/*
 * Binds the item_section layout: its LinearLayout root, also exposed as contentLayout, and one
 * required message TextView. bind throws naming that id when the message view is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import res.LayoutIds;
import res.ViewIds;
import views.ViewFinder;

public final class ItemSectionBinding {
    private final LinearLayout root;

    public final TextView messageView;

    /**
     * Same object as root; it is cast from the view passed to bind, not looked up.
     */
    public final LinearLayout contentLayout;

    private ItemSectionBinding(@NonNull LinearLayout root, @NonNull LinearLayout contentLayout,
            @NonNull TextView messageView) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.messageView = messageView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemSectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.item_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSectionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast runs before the lookup, so a root of another type fails with
            // ClassCastException rather than the missing-view message.
            LinearLayout contentLayout = (LinearLayout) rootView;
            id = ViewIds.item_section_message;
            TextView messageView = ViewFinder.find(rootView, id);
            if (messageView != null) {
                return new ItemSectionBinding(contentLayout, contentLayout, messageView);
            }
        }
        // Only one id is ever set, so a failure here always names item_section_message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
