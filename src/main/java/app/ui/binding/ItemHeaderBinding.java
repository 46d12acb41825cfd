/*
 * Binds the item_header layout, whose LinearLayout root doubles as the content layout, and exposes
 * its title, icon and subtitle views. Only the inflate overload that takes a parent exists here.
 * bind checks title, then icon, then subtitle, and throws on the first null with that view's
 * resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import res.LayoutIds;
import res.ViewIds;
import views.ViewFinder;

public final class ItemHeaderBinding {
    private final LinearLayout root;

    public final ImageView iconView;

    /**
     * Same object as the root; no separate lookup backs it.
     */
    public final LinearLayout contentLayout;

    public final TextView subtitleView;

    public final TextView titleView;

    /**
     * Parameter order differs from field order, so bind must pass the title before the icon.
     */
    private ItemHeaderBinding(@NonNull LinearLayout root, @NonNull TextView titleView,
            @NonNull ImageView iconView, @NonNull LinearLayout contentLayout,
            @NonNull TextView subtitleView) {
        this.root = root;
        this.titleView = titleView;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.subtitleView = subtitleView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.item_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ViewIds.item_header_title;
            TextView titleView = ViewFinder.find(rootView, id);
            if (titleView != null) {
                id = ViewIds.item_header_icon;
                ImageView iconView = ViewFinder.find(rootView, id);
                if (iconView != null) {
                    // The cast sits between lookups, so a root that is not a LinearLayout throws
                    // ClassCastException only once the title and icon are found.
                    LinearLayout contentLayout = (LinearLayout) rootView;
                    id = ViewIds.item_header_subtitle;
                    TextView subtitleView = ViewFinder.find(rootView, id);
                    if (subtitleView != null) {
                        return new ItemHeaderBinding(contentLayout, titleView, iconView, contentLayout, subtitleView);
                    }
                }
            }
        }
        // For a layout lacking only the subtitle, id holds item_header_subtitle here and the
        // message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
