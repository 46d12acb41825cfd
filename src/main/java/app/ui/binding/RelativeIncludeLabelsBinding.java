/*
 * Binds a RelativeLayout that includes a progress-and-button panel plus two labels, and can
 * inflate R.layout.relative_include_labels itself. bind first finds the view under included_panel
 * and wraps it with FrameProgressButtonBinding, then finds label_one and label_two. The root is
 * cast only after all three lookups succeed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.R;

public final class RelativeIncludeLabelsBinding {
    private final RelativeLayout rootLayout;

    public final FrameProgressButtonBinding includedPanel;

    public final TextView labelOne;

    public final TextView labelTwo;

    private RelativeIncludeLabelsBinding(RelativeLayout rootLayout,
            FrameProgressButtonBinding includedPanel, TextView labelOne, TextView labelTwo) {
        this.rootLayout = rootLayout;
        this.includedPanel = includedPanel;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
    }

    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    public static RelativeIncludeLabelsBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.included_panel;
            View includedPanelView = ViewBindings.findChildViewById(rootView, id);
            if (includedPanelView == null) {
                break missingId;
            }
            // The included panel's children are checked right here. A panel missing its action
            // button throws from FrameProgressButtonBinding.bind, with action_button in the
            // message, before label_one is ever looked up.
            FrameProgressButtonBinding includedPanel = FrameProgressButtonBinding.bind(includedPanelView);
            id = R.id.label_one;
            TextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }
            id = R.id.label_two;
            TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            return new RelativeIncludeLabelsBinding((RelativeLayout) rootView, includedPanel, labelOne, labelTwo);
        }
        // id names the failed top-level lookup, e.g. R.id.label_two when the panel and label_one
        // were found but label_two was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static RelativeIncludeLabelsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {

        // Inflated detached, so parent only contributes layout params. The view is added by hand
        // when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.relative_include_labels, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
