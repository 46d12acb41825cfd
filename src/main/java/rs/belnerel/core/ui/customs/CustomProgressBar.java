/*
 * ProgressBar that recolors its indeterminate drawable with the progressTint color as soon as it
 * is constructed.
 */
package rs.belnerel.core.ui.customs;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import res.Colors;

public class CustomProgressBar extends ProgressBar {

    public CustomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        tintIndeterminate();
    }

    private void tintIndeterminate() {
        // SRC_IN keeps the drawable's shape and alpha but replaces its colors with the tint.
        getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getContext(), Colors.progressTint), PorterDuff.Mode.SRC_IN);
    }
}
