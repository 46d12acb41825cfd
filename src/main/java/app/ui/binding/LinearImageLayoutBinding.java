/*
 * Wraps a LinearLayout root and one image view found by id. bind needs only the image lookup.
 * contentLayout and rootLayout are both the root view cast to LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import app.R;

public final class LinearImageLayoutBinding {
    private final LinearLayout rootLayout;

    public final ImageView image;

    public final LinearLayout contentLayout;

    private LinearImageLayoutBinding(LinearLayout rootLayout, ImageView image, LinearLayout contentLayout) {
        this.rootLayout = rootLayout;
        this.image = image;
        this.contentLayout = contentLayout;
    }

    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    public static LinearImageLayoutBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.linear_image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            // The cast comes after the image lookup, so a root that lacks the image reports the
            // missing id rather than a cast failure.
            LinearLayout contentLayout =(LinearLayout) rootView;

            return new LinearImageLayoutBinding((LinearLayout) rootView, image, contentLayout);
        }
        // Only reached when linear_image is absent, since that lookup holds the single break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
