/*
 * Makes plain filled backgrounds from a color resource id.
 */
package drawables;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import androidx.core.content.ContextCompat;

/**
 * Backgrounds in one of the app's color resources.
 */
public abstract class DrawableUtils {

    /**
     * Returns a new GradientDrawable on each call, with the default rectangle shape. colorId must
     * be a color resource, which ContextCompat resolves for the given context.
     */
    public static Drawable coloredBackground(Context context, int colorId) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(ContextCompat.getColor(context, colorId));
        return background;
    }
}
