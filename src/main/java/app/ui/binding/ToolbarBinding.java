/*
 * Binds a toolbar view whose root is the Toolbar itself, exposed again as toolbar, with one
 * required title TextView inside it. ItemFrameBinding calls bind on its toolbar child.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import res.ViewIds;
import views.ViewFinder;

public final class ToolbarBinding {
    private final Toolbar root;

    public final Toolbar toolbar;

    public final TextView titleView;

    private ToolbarBinding(@NonNull Toolbar root, @NonNull Toolbar toolbar,
            @NonNull TextView titleView) {
        this.root = root;
        this.toolbar = toolbar;
        this.titleView = titleView;
    }

    @NonNull
    public Toolbar getRoot() {
        return root;
    }

    @NonNull
    public static ToolbarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast comes first, so a root that is not an AppCompat Toolbar throws
            // ClassCastException before the title is checked.
            Toolbar toolbar = (Toolbar) rootView;
            id = ViewIds.toolbar_title;
            TextView titleView = ViewFinder.find(rootView, id);
            if (titleView != null) {
                return new ToolbarBinding(toolbar, toolbar, titleView);
            }
        }
        // Only toolbar_title can be missing here, so the message always names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
