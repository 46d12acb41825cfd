/*
 * Binds a LinearLayout row holding a title, an icon and a detail text, found by id in that order;
 * the first one missing causes a NullPointerException naming its id. The container field is not
 * looked up: bind passes the cast root for both root and container. inflate creates the layout
 * from LayoutIds.iconRow and hands it to bind.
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
public final class IconRowBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView icon;

    /**
     * Same object as root, so anything done through container, such as adding children or changing
     * orientation, acts on the row itself.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView detail;

    private IconRowBinding(
            @NonNull LinearLayout root,
            @NonNull TextView title,
            @NonNull ImageView icon,
            @NonNull LinearLayout container,
            @NonNull TextView detail
    ) {
        this.root = root;
        this.title = title;
        this.icon = icon;
        this.container = container;
        this.detail = detail;
    }

    @NonNull
    public static IconRowBinding bind(@NonNull View view) {
        // Three lookups only; for example a row without the detail text passes the title and icon
        // checks and then fails naming ViewIds.iconRowDetailId.
        int id = ViewIds.iconRowTitleId;
        TextView title = ViewFinder.findView(view, id);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = ViewIds.iconRowIconId;
        ImageView icon = ViewFinder.findView(view, id);
        if (icon == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = ViewIds.iconRowDetailId;
        TextView detail = ViewFinder.findView(view, id);
        if (detail == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // The root is cast twice, once per argument; a root that is not a LinearLayout throws
        // ClassCastException here, after the three lookups.
        return new IconRowBinding((LinearLayout) view, title, icon, (LinearLayout) view, detail);
    }

    @NonNull
    public static IconRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.iconRow, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Returns the root, which is also the container field.
     */
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
