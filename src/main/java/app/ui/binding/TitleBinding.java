/*
 * Binds a LinearLayout holding one text label. bind finds the label under ViewIds.titleId,
 * throwing a NullPointerException naming that id if it is absent, then casts the root to
 * LinearLayout; inflate supplies the root from LayoutIds.title. IncludeDetailScreenBinding also
 * calls bind directly on an included view.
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
public final class TitleBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView label;

    private TitleBinding(@NonNull LinearLayout root, @NonNull TextView label) {
        this.root = root;
        this.label = label;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static TitleBinding bind(@NonNull View view) {
        // The only lookup, so a missing label is the only case that raises the missing-view
        // message; a root of another type fails on the cast below instead.
        int id = ViewIds.titleId;
        TextView label = ViewFinder.findView(view, id);
        if (label == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return new TitleBinding((LinearLayout) view, label);
    }

    @NonNull
    public static TitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the layout root itself reaches bind; a true attachToParent
        // needs a non-null parent.
        View view = inflater.inflate(LayoutIds.title, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
