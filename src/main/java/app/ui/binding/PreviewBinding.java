package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
/**
 * Binding for an included preview header; nothing inside it is looked up, so it holds only its LinearLayout root.
 */
public final class PreviewBinding {
    @NonNull
    private final LinearLayout root;

    private PreviewBinding(@NonNull LinearLayout root) {
        this.root = root;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static PreviewBinding bind(@NonNull View view) {
        // Throws ClassCastException when the given view is not a LinearLayout, for example after
        // the include's root type changes.
        return new PreviewBinding((LinearLayout) view);
    }
}
