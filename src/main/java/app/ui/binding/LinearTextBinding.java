/*
 * Binds a LinearLayout root that has one label text view, and can inflate R.layout.linear_text
 * itself. inflate passes the new tree straight to bind, so a layout lacking the label fails at
 * inflation time rather than later, when the field is used.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.R;

public final class LinearTextBinding {
    private final LinearLayout rootLayout;

    public final TextView label;

    private LinearTextBinding(LinearLayout rootLayout, TextView label) {
        this.rootLayout = rootLayout;
        this.label = label;
    }

    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    public static LinearTextBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.linear_text_label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            // The root is cast only after the label is found; a rootView that is not a
            // LinearLayout fails here with ClassCastException.
            return new LinearTextBinding((LinearLayout) rootView, label);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static LinearTextBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {

        // attachToRoot is false, so the inflater only borrows parent for layout params and the
        // view is added afterwards when asked. parent must not be null if attachToParent is true.
        View root = inflater.inflate(R.layout.linear_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
