package app.utils;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * Backgrounds in a color the server sends as text, for example "#d32f2f".
 */
public abstract class ColorUtils {

    /**
     * Both methods throw IllegalArgumentException from Color.parseColor when the color string is
     * malformed or unknown.
     */
    public static Drawable createBackground(String rgb) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor(rgb));
        return background;
    }

    public static Drawable parseColor(String rgb) {
        return new ColorDrawable(Color.parseColor(rgb));
    }
}
