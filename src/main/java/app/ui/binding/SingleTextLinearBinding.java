/*
 * Binds a LinearLayout root with one text label and can inflate R.layout.single_text_linear. The
 * root is cast before the lookup and kept as both rootLayout and layout. bind throws, naming
 * single_text_label, when that view is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.R;

public final class SingleTextLinearBinding {
    private final LinearLayout rootLayout;

    public final LinearLayout layout;

    public final TextView label;

    private SingleTextLinearBinding(LinearLayout rootLayout, LinearLayout layout, TextView label) {
        this.rootLayout = rootLayout;
        this.layout = layout;
        this.label = label;
    }

    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    public static SingleTextLinearBinding bind(View rootView) {
        int id;
        missingId: {
            // Casting first means a root of another type fails with ClassCastException before the
            // label is searched.
            LinearLayout layout =(LinearLayout) rootView;
            id = R.id.single_text_label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            return new SingleTextLinearBinding((LinearLayout) rootView, layout, label);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static SingleTextLinearBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {

        // Inflated detached so parent lends only layout params. It is added below when
        // attachToParent is true, in which case parent must be non-null.
        View root = inflater.inflate(R.layout.single_text_linear, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
