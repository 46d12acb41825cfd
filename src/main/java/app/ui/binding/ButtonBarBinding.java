package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
/**
 * Binding for an included button bar; nothing inside it is looked up, so it holds only its LinearLayout root.
 */
public final class ButtonBarBinding {
    @NonNull
    private final LinearLayout root;

    private ButtonBarBinding(@NonNull LinearLayout root) {
        this.root = root;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ButtonBarBinding bind(@NonNull View view) {
        // No child is looked up, so this never reports a missing view. A root that is not a
        // LinearLayout throws ClassCastException.
        return new ButtonBarBinding((LinearLayout) view);
    }
}
