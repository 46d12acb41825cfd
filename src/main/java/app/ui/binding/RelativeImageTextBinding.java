/*
 * Binds a RelativeLayout root holding two image views and a text label. bind casts the root first,
 * then looks up the first image, the second image and the label in that order, throwing on the
 * first one absent. layout and rootLayout refer to the same root view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.R;

public final class RelativeImageTextBinding {
    private final RelativeLayout rootLayout;

    public final ImageView firstImage;

    public final TextView label;

    public final RelativeLayout layout;

    public final ImageView secondImage;

    /**
     * The parameter order here differs from the field declaration order. bind passes layout,
     * firstImage, secondImage, label to match this signature, and the assignments below pair them
     * by name.
     */
    private RelativeImageTextBinding(RelativeLayout rootLayout, RelativeLayout layout,
            ImageView firstImage, ImageView secondImage, TextView label) {
        this.rootLayout = rootLayout;
        this.layout = layout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.label = label;
    }

    public static RelativeImageTextBinding bind(View rootView) {
        int id;
        missingId: {
            // The cast precedes the lookups, so a root of the wrong type fails with
            // ClassCastException before any child is searched.
            RelativeLayout layout =(RelativeLayout) rootView;
            id = R.id.image_text_first_image;
            ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }
            id = R.id.image_text_second_image;
            ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }
            id = R.id.image_text_label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            return new RelativeImageTextBinding((RelativeLayout) rootView, layout, firstImage, secondImage, label);
        }
        // Example: if both images exist but image_text_label is missing, id is
        // R.id.image_text_label here and its name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
