/*
 * Binds a stats row whose LinearLayout root is also exposed as rowLayout, with required label and
 * value TextViews. Only bind is offered. ScreenSettingsBinding calls it on its stats panel view,
 * so a failure here propagates out of that screen's bind with this row's missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import res.ViewIds;
import views.ViewFinder;

public final class ItemStatsBinding {
    private final LinearLayout root;

    public final TextView labelView;

    public final LinearLayout rowLayout;

    public final TextView valueView;

    private ItemStatsBinding(@NonNull LinearLayout root, @NonNull TextView labelView,
            @NonNull LinearLayout rowLayout, @NonNull TextView valueView) {
        this.root = root;
        this.labelView = labelView;
        this.rowLayout = rowLayout;
        this.valueView = valueView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemStatsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast happens before either lookup, so the root type is checked first.
            LinearLayout rowLayout = (LinearLayout) rootView;
            id = ViewIds.stats_label;
            TextView labelView = ViewFinder.find(rootView, id);
            if (labelView != null) {
                id = ViewIds.stats_value;
                TextView valueView = ViewFinder.find(rootView, id);
                if (valueView != null) {
                    return new ItemStatsBinding(rowLayout, labelView, rowLayout, valueView);
                }
            }
        }
        // id holds stats_label or stats_value, whichever lookup returned null first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
