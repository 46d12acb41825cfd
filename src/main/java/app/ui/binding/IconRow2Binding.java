/*
 * Binds an existing row whose root is a LinearLayout with one required child, the ImageView found
 * under id rowIcon. There is no inflate, so the caller supplies the view, and bind throws
 * NullPointerException naming rowIcon when that lookup returns null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import res.ViewIds;
import views.ViewFinder;
public final class IconRow2Binding {
    private final LinearLayout root;
    public final ImageView iconImage;
    public final LinearLayout rowLayout;

    private IconRow2Binding(LinearLayout root, ImageView iconImage, LinearLayout rowLayout) {
        this.root = root;
        this.iconImage = iconImage;
        this.rowLayout = rowLayout;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static IconRow2Binding bind(View rootView) {
        int id;
        View iconView = ViewFinder.find(rootView, ViewIds.rowIcon);
        if (iconView != null) {
            ImageView iconImage = (ImageView) iconView;
            LinearLayout rowLayout = (LinearLayout) rootView;
            // The cast root fills both root and rowLayout, so getRoot and rowLayout return the
            // same object.
            return new IconRow2Binding(rowLayout, iconImage, rowLayout);
        }
        id = ViewIds.rowIcon;
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
