/*
 * Binds a RelativeLayout root with three image views and can inflate
 * R.layout.relative_three_image. bind looks up three_image_first, three_image_second and
 * three_image_third in order and stops at the first missing one. The root is cast to
 * RelativeLayout only after all three are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import app.R;

public final class RelativeThreeImageBinding {
    private final RelativeLayout rootLayout;

    public final ImageView firstImage;

    public final ImageView secondImage;

    public final ImageView thirdImage;

    private RelativeThreeImageBinding(RelativeLayout rootLayout, ImageView firstImage, ImageView secondImage,
            ImageView thirdImage) {
        this.rootLayout = rootLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
    }

    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    public static RelativeThreeImageBinding bind(View rootView) {
        int id;
        // id is reassigned before each search and left untouched on a failed one, so the message
        // after the block names the missing image.
        missingId: {
            id = R.id.three_image_first;
            ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }
            id = R.id.three_image_second;
            ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }
            id = R.id.three_image_third;
            ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
            if (thirdImage == null) {
                break missingId;
            }

            // Reaching here means none of the three images is null; a root that is not a
            // RelativeLayout still fails at this cast.
            return new RelativeThreeImageBinding((RelativeLayout) rootView, firstImage, secondImage, thirdImage);
        }
        // For example, with the first image present and the second absent, the third lookup never
        // runs and id is R.id.three_image_second.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static RelativeThreeImageBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {

        // Inflated with attachToRoot false so parent supplies layout params only. The view is
        // attached by hand when requested, which requires a non-null parent.
        View root = inflater.inflate(R.layout.relative_three_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
