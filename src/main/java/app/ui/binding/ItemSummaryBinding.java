/*
 * Binds a summary block made of a LinearLayout root, a RelativeLayout row found by id and five
 * TextView labels. Only bind is offered, and ScreenSettingsBinding uses it for its summary panel.
 * The six lookups run in a fixed order, the row and then the first through fifth label. The first
 * null stops the chain and throws naming that id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import res.ViewIds;
import views.ViewFinder;

public final class ItemSummaryBinding {
    /**
     * The root view itself; unlike rowLayout it is not looked up but cast from the view passed to
     * bind.
     */
    private final LinearLayout root;

    public final TextView secondLabel;

    public final TextView firstLabel;

    public final TextView fifthLabel;

    public final TextView fourthLabel;

    public final TextView thirdLabel;

    /**
     * A child found by its own id, so it is a different view from root.
     */
    public final RelativeLayout rowLayout;

    /**
     * Parameters run root, row, then labels one to five; the field declarations list the labels in
     * another order.
     */
    private ItemSummaryBinding(@NonNull LinearLayout root, @NonNull RelativeLayout rowLayout,
            @NonNull TextView firstLabel, @NonNull TextView secondLabel,
            @NonNull TextView thirdLabel, @NonNull TextView fourthLabel,
            @NonNull TextView fifthLabel) {
        this.root = root;
        this.rowLayout = rowLayout;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemSummaryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Example: a tree with the row and first two labels but no third label stops at
            // summary_third_label, and the fourth and fifth lookups never run.
            id = ViewIds.summary_row;
            RelativeLayout rowLayout = ViewFinder.find(rootView, id);
            if (rowLayout != null) {
                id = ViewIds.summary_first_label;
                TextView firstLabel = ViewFinder.find(rootView, id);
                if (firstLabel != null) {
                    id = ViewIds.summary_second_label;
                    TextView secondLabel = ViewFinder.find(rootView, id);
                    if (secondLabel != null) {
                        id = ViewIds.summary_third_label;
                        TextView thirdLabel = ViewFinder.find(rootView, id);
                        if (thirdLabel != null) {
                            id = ViewIds.summary_fourth_label;
                            TextView fourthLabel = ViewFinder.find(rootView, id);
                            if (fourthLabel != null) {
                                id = ViewIds.summary_fifth_label;
                                TextView fifthLabel = ViewFinder.find(rootView, id);
                                if (fifthLabel != null) {
                                    // The root cast comes last, so a wrong root type only surfaces
                                    // after all six children are found.
                                    return new ItemSummaryBinding((LinearLayout) rootView, rowLayout, firstLabel, secondLabel, thirdLabel, fourthLabel, fifthLabel);
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
