/*
 * Binds a RelativeLayout root with an included progress-and-button panel and a primary and a
 * secondary label. inflate builds R.layout.relative_include_text and passes the tree to bind. bind
 * searches included_panel, primary_label, then secondary_label, and hands the panel view to
 * FrameProgressButtonBinding.bind before the labels are searched. Any missing view, top-level or
 * inside the panel, ends the call with an exception naming that view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.R;

public final class RelativeIncludeTextBinding {
    private final RelativeLayout rootLayout;

    public final FrameProgressButtonBinding includedPanel;

    public final TextView primaryLabel;

    public final TextView secondaryLabel;

    private RelativeIncludeTextBinding(RelativeLayout rootLayout,
            FrameProgressButtonBinding includedPanel, TextView primaryLabel, TextView secondaryLabel) {
        this.rootLayout = rootLayout;
        this.includedPanel = includedPanel;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
    }

    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    public static RelativeIncludeTextBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.included_panel;
            View includedPanelView = ViewBindings.findChildViewById(rootView, id);
            if (includedPanelView == null) {
                break missingId;
            }
            // The nested bind runs before the label lookups, so a panel without its progress bar
            // reports progress_bar even when primary_label is also missing.
            FrameProgressButtonBinding includedPanel = FrameProgressButtonBinding.bind(includedPanelView);
            id = R.id.primary_label;
            TextView primaryLabel = ViewBindings.findChildViewById(rootView, id);
            if (primaryLabel == null) {
                break missingId;
            }
            id = R.id.secondary_label;
            TextView secondaryLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondaryLabel == null) {
                break missingId;
            }

            return new RelativeIncludeTextBinding((RelativeLayout) rootView, includedPanel, primaryLabel, secondaryLabel);
        }
        // Reached only by a break, with id left at the failed lookup: the panel and primary label
        // found but the secondary one absent gives R.id.secondary_label.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static RelativeIncludeTextBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {

        // The inflater gets parent only for layout params, since attachToRoot is false; adding to
        // parent is done here when attachToParent is true, and then parent cannot be null.
        View root = inflater.inflate(R.layout.relative_include_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
