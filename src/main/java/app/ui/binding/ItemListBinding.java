/*
 * Binds a list row whose LinearLayout root holds an image, a label and a divider. inflate creates
 * the row from LayoutIds.itemList and delegates to bind, which fetches the three children by id
 * and fails on the first one missing. The root is exposed twice, through getRoot and the public
 * container field, and both point to the same object.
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

public final class ItemListBinding {
    @NonNull
    public final ImageView image;

    @NonNull
    public final LinearLayout container;
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView label;

    @NonNull
    public final View divider;

    private ItemListBinding(
            @NonNull LinearLayout root,
            @NonNull ImageView image,
            @NonNull LinearLayout container,
            @NonNull TextView label,
            @NonNull View divider
    ) {
        this.root = root;
        this.image = image;
        this.container = container;
        this.label = label;
        this.divider = divider;
    }

    @NonNull
    public static ItemListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View view = inflater.inflate(LayoutIds.itemList, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    @NonNull
    public static ItemListBinding bind(@NonNull View view) {
        int id;

        id = ViewIds.itemListImage;
        ImageView image = (ImageView) ViewFinder.findView(view, id);
        if (image == null) throw missing(view, id);

        // The root doubles as container, so this cast happens between lookups: a root that is not
        // a LinearLayout throws ClassCastException only after the image lookup succeeds.
        LinearLayout container = (LinearLayout) view;

        id = ViewIds.itemListLabel;
        TextView label = (TextView) ViewFinder.findView(view, id);
        if (label == null) throw missing(view, id);

        id = ViewIds.itemListDivider;
        // The divider is kept as a plain View with no cast, so any view type carrying this id is
        // accepted.
        View divider = ViewFinder.findView(view, id);
        if (divider == null) throw missing(view, id);

        // container is passed for both root and container, which is why getRoot and container
        // return the same LinearLayout.
        return new ItemListBinding(container, image, container, label, divider);
    }

    private static NullPointerException missing(View view, int id) {
        String name = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
