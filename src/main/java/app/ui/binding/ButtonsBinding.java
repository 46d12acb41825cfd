/*
 * Binds a LinearLayout row that must hold a cancel and a submit TextView: bind looks both up under
 * the given view and only then builds through the private constructor, so every instance has both
 * buttons.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import res.ViewIds;
import views.ViewFinder;
/**
 * Binding for an included row of two text buttons, cancel and submit, under a LinearLayout root.
 */
public final class ButtonsBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final TextView submitButton;

    private ButtonsBinding(@NonNull LinearLayout root, @NonNull TextView cancelButton, @NonNull TextView submitButton) {
        this.root = root;
        this.cancelButton = cancelButton;
        this.submitButton = submitButton;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ButtonsBinding bind(@NonNull View view) {
        // The one id variable is reused for each lookup, so the error message names the view that
        // was just found missing.
        int id = ViewIds.cancelButton;
        TextView cancelButton = ViewFinder.findView(view, id);
        if (cancelButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = ViewIds.submitButton;
        TextView submitButton = ViewFinder.findView(view, id);
        if (submitButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // The root itself is cast, so a view that is not a LinearLayout fails here with
        // ClassCastException.
        return new ButtonsBinding((LinearLayout) view, cancelButton, submitButton);
    }
}
