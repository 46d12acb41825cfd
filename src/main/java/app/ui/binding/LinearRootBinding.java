/*
 * Binds a layout that has no required children: bind only casts the given view to LinearLayout and
 * stores it as both root and content, and inflate builds that view from LayoutIds.linearRoot
 * first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import res.LayoutIds;

public final class LinearRootBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final LinearLayout content;

    private LinearRootBinding(
            @NonNull LinearLayout root,
            @NonNull LinearLayout content
    ) {
        this.root = root;
        this.content = content;
    }

    @NonNull
    public static LinearRootBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View view = inflater.inflate(LayoutIds.linearRoot, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    @NonNull
    public static LinearRootBinding bind(@NonNull View view) {
        // The @NonNull annotation is not enforced at runtime, so this check turns a null argument
        // into a NullPointerException named rootView before the cast is reached.
        if (view == null) throw new NullPointerException("rootView");

        // The root layout itself is the content container
        LinearLayout root = (LinearLayout) view;

        return new LinearRootBinding(root, root);
    }
}
