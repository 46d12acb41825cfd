/*
 * Wraps a view whose root is itself the CustomProgressBar: bind rejects null with a
 * NullPointerException named rootView, casts the view, and stores that one object as both root and
 * progressBar, so the view must be created before bind is called.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import rs.belnerel.core.ui.customs.CustomProgressBar;

public final class ProgressBinding {
    @NonNull
    public final CustomProgressBar progressBar;
    @NonNull
    private final CustomProgressBar root;

    private ProgressBinding(
            @NonNull CustomProgressBar root,
            @NonNull CustomProgressBar progressBar
    ) {
        this.root = root;
        this.progressBar = progressBar;
    }

    @NonNull
    public static ProgressBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        CustomProgressBar progressBar = (CustomProgressBar) rootView;
        return new ProgressBinding(progressBar, progressBar);
    }

}
