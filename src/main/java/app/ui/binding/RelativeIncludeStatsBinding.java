/*
 * Binds a RelativeLayout root made of an included progress-and-button panel and two stat text
 * views. inflate builds R.layout.relative_include_stats and binds it at once. bind looks up
 * included_panel, first_stat and second_stat in that order and wraps the panel in its own
 * FrameProgressButtonBinding. The root is cast last.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.R;

public final class RelativeIncludeStatsBinding {
    private final RelativeLayout rootLayout;

    public final FrameProgressButtonBinding includedPanel;

    public final TextView firstStat;

    public final TextView secondStat;

    private RelativeIncludeStatsBinding(RelativeLayout rootLayout,
            FrameProgressButtonBinding includedPanel, TextView firstStat, TextView secondStat) {
        this.rootLayout = rootLayout;
        this.includedPanel = includedPanel;
        this.firstStat = firstStat;
        this.secondStat = secondStat;
    }

    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    public static RelativeIncludeStatsBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.included_panel;
            View includedPanelView = ViewBindings.findChildViewById(rootView, id);
            if (includedPanelView == null) {
                break missingId;
            }
            // Binding the panel immediately means its inner progress_bar and action_button must
            // exist too. If either is absent, the exception carries that inner id rather than
            // included_panel.
            FrameProgressButtonBinding includedPanel = FrameProgressButtonBinding.bind(includedPanelView);
            id = R.id.first_stat;
            TextView firstStat = ViewBindings.findChildViewById(rootView, id);
            if (firstStat == null) {
                break missingId;
            }
            id = R.id.second_stat;
            TextView secondStat = ViewBindings.findChildViewById(rootView, id);
            if (secondStat == null) {
                break missingId;
            }

            return new RelativeIncludeStatsBinding((RelativeLayout) rootView, includedPanel, firstStat, secondStat);
        }
        // Only a break reaches here, with id set to the lookup that failed. With first_stat
        // missing, id is R.id.first_stat, and second_stat is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static RelativeIncludeStatsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {

        // Inflated with attachToRoot false, so the inflater neither adds the view nor ignores
        // parent's layout params. Attaching happens below and needs parent to be non-null.
        View root = inflater.inflate(R.layout.relative_include_stats, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
