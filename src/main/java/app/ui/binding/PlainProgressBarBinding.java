/*
 * Wraps a layout whose root is itself a ProgressBar. bind stores the cast root in both fields, so
 * rootBar and progressBar are the same object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

public final class PlainProgressBarBinding {
    private final ProgressBar rootBar;

    public final ProgressBar progressBar;

    private PlainProgressBarBinding(ProgressBar rootBar, ProgressBar progressBar) {
        this.rootBar = rootBar;
        this.progressBar = progressBar;
    }

    public ProgressBar getRootBar() {
        return rootBar;
    }

    public static PlainProgressBarBinding bind(View rootView) {
        // Casting null succeeds in Java, so without this check a null root would give a binding
        // whose two fields are null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }


        return new PlainProgressBarBinding((ProgressBar) rootView, (ProgressBar) rootView);
    }
}
