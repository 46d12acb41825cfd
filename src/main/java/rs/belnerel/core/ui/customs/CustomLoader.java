/*
 * LinearLayout that inflates the LinearRootBinding layout into itself and exposes that layout's
 * content child as a public field, made visible from the start.
 */
package rs.belnerel.core.ui.customs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import app.ui.binding.LinearRootBinding;

public class CustomLoader extends LinearLayout {

    public LinearLayout content;
    private LinearRootBinding binding;

    /**
     * Only this (Context, AttributeSet) constructor exists, so the view is built from layout XML
     * or with attributes passed in code.
     */
    public CustomLoader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // attachToRoot true adds the inflated views as children of this layout, so no further
        // addView is needed.
        binding = LinearRootBinding.inflate(LayoutInflater.from(context), this, true);
        content = binding.content;
        content.setVisibility(VISIBLE);
    }
}
