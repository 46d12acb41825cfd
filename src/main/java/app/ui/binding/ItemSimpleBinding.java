/*
 * Binds the item_simple layout, which has no required children: the LinearLayout root is stored
 * both as root and as contentLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import res.LayoutIds;

public final class ItemSimpleBinding {
    private final LinearLayout root;

    public final LinearLayout contentLayout;

    private ItemSimpleBinding(@NonNull LinearLayout root, @NonNull LinearLayout contentLayout) {
        this.root = root;
        this.contentLayout = contentLayout;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemSimpleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSimpleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.item_simple, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSimpleBinding bind(@NonNull View rootView) {
        // Without child lookups there is no missing-view path, so a null root is reported directly
        // under the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any other view type throws ClassCastException here.
        LinearLayout view = (LinearLayout) rootView;
        return new ItemSimpleBinding(view, view);
    }
}
