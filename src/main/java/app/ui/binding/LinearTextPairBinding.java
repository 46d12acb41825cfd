/*
 * Binds a LinearLayout root and two text views by id. bind checks first_label before second_label
 * and throws on the first one absent. The root is cast only once both are found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.R;

public final class LinearTextPairBinding {
    private final LinearLayout rootLayout;

    public final TextView firstLabel;

    public final TextView secondLabel;

    private LinearTextPairBinding(LinearLayout rootLayout, TextView firstLabel, TextView secondLabel) {
        this.rootLayout = rootLayout;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }

    public static LinearTextPairBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.first_label;
            TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstLabel == null) {
                break missingId;
            }
            id = R.id.second_label;
            TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondLabel == null) {
                break missingId;
            }

            return new LinearTextPairBinding((LinearLayout) rootView, firstLabel, secondLabel);
        }
        // id holds whichever lookup failed. With first_label present and second_label absent, id
        // is R.id.second_label and the message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
