/*
 * Static helpers: one hides the soft keyboard for the window a view belongs to, the other loads a
 * drawable through ContextCompat.
 */
package app.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

/**
 * Hides the soft keyboard; also loads drawables for callers without a fragment context.
 */
public abstract class KeyboardHelper {

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags 0 asks for a plain hide with no extra conditions.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static Drawable getDrawable(Context context, int drawableId) {
        return ContextCompat.getDrawable(context, drawableId);
    }
}
