/*
 * Binds a LinearLayout item layout with a title, an icon and three further texts. bind looks up
 * title, icon, subtitle, detail and footer in that order, throws a NullPointerException naming the
 * first id not found, and casts the root to LinearLayout after all five succeed. inflate creates
 * the layout from LayoutIds.itemInfo and passes its root to bind.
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
public final class ItemInfoBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView detail;

    /**
     * The last child checked, under ViewIds.itemFooterId.
     */
    @NonNull
    public final TextView footer;

    private ItemInfoBinding(
            @NonNull LinearLayout root,
            @NonNull TextView title,
            @NonNull ImageView icon,
            @NonNull TextView subtitle,
            @NonNull TextView detail,
            @NonNull TextView footer
    ) {
        this.root = root;
        this.title = title;
        this.icon = icon;
        this.subtitle = subtitle;
        this.detail = detail;
        this.footer = footer;
    }

    @NonNull
    public LinearLayout getRoot() {
        // Returns the view passed to bind, cast to LinearLayout.
        return root;
    }

    @NonNull
    public static ItemInfoBinding bind(@NonNull View view) {
        // For example, a layout with title and icon but no subtitle fails on the third lookup, and
        // the message names ViewIds.itemSubtitleId even if detail and footer are also absent.
        int id = ViewIds.itemTitleId;
        TextView title = ViewFinder.findView(view, id);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = ViewIds.itemIconId;
        ImageView icon = ViewFinder.findView(view, id);
        if (icon == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = ViewIds.itemSubtitleId;
        TextView subtitle = ViewFinder.findView(view, id);
        if (subtitle == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = ViewIds.itemDetailId;
        TextView detail = ViewFinder.findView(view, id);
        if (detail == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = ViewIds.itemFooterId;
        TextView footer = ViewFinder.findView(view, id);
        if (footer == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // A root that is not a LinearLayout throws ClassCastException here, only after all five
        // children were found.
        return new ItemInfoBinding((LinearLayout) view, title, icon, subtitle, detail, footer);
    }

    @NonNull
    public static ItemInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the layout root itself reaches bind; a true attachToParent
        // then needs a non-null parent for addView.
        View view = inflater.inflate(LayoutIds.itemInfo, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
