/*
 * Binds a layout whose whole tree is one ProgressBar and stores it as both rootBar and
 * progressBar. No id lookup is needed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

public final class ProgressBarBinding {
    private final ProgressBar rootBar;

    public final ProgressBar progressBar;

    private ProgressBarBinding(ProgressBar rootBar, ProgressBar progressBar) {
        this.rootBar = rootBar;
        this.progressBar = progressBar;
    }

    public ProgressBar getRootBar() {
        return rootBar;
    }

    public static ProgressBarBinding bind(View rootView) {
        // A cast of null would pass, so this check is what makes a null root fail. Without it,
        // bind would return a binding holding two null fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }


        return new ProgressBarBinding((ProgressBar) rootView, (ProgressBar) rootView);
    }
}
