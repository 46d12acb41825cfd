/*
 * Binds an already inflated header view, a LinearLayout root with a required caption TextView,
 * into one object. bind checks the caption first and casts the root afterwards, so a missing
 * caption yields a NullPointerException naming its id even if the root has the wrong type; getRoot
 * returns the same object bind received.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import res.ViewIds;
import views.ViewFinder;

public final class HeaderBinding {
    @NonNull
    public final TextView caption;
    @NonNull
    private final LinearLayout root;

    private HeaderBinding(
            @NonNull LinearLayout root,
            @NonNull TextView caption
    ) {
        this.root = root;
        this.caption = caption;
    }

    @NonNull
    public static HeaderBinding bind(@NonNull View view) {
        int id = ViewIds.headerCaption;

        TextView caption = (TextView) ViewFinder.findView(view, id);
        if (caption == null) {
            throw missing(view, id);
        }

        LinearLayout root = (LinearLayout) view;
        return new HeaderBinding(root, caption);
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
