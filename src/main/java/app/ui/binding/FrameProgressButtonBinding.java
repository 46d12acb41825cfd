/*
 * Binds a frame layout that holds a progress bar and an action button into one object with typed
 * fields. The include-based bindings in this package also use it to wrap their included panel.
 * bind casts the root to FrameLayout, then looks up both children in order and throws on the first
 * one absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBindings;

import app.R;

public final class FrameProgressButtonBinding {
    private final FrameLayout rootFrame;

    public final FrameLayout frame;

    public final ProgressBar progressBar;

    public final Button actionButton;

    private FrameProgressButtonBinding(FrameLayout rootFrame, FrameLayout frame,
            ProgressBar progressBar, Button actionButton) {
        this.rootFrame = rootFrame;
        this.frame = frame;
        this.progressBar = progressBar;
        this.actionButton = actionButton;
    }

    public FrameLayout getRootFrame() {
        return rootFrame;
    }

    public static FrameProgressButtonBinding bind(View rootView) {
        int id;
        missingId: {
            // The cast comes first, so a root that is not a FrameLayout fails with
            // ClassCastException before any id lookup. rootFrame and frame end up as the same
            // object.
            FrameLayout frame =(FrameLayout) rootView;
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.action_button;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            return new FrameProgressButtonBinding((FrameLayout) rootView, frame, progressBar, actionButton);
        }
        // Reached only through a break. id is the last id looked up, e.g. R.id.action_button when
        // the progress bar was found but the button was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
