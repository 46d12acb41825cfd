/*
 * Binds a LinearLayout layout made of a header and a FrameLayout. bind finds the header view under
 * ViewIds.headerId and wraps it with PreviewBinding.bind, then finds the frame, throwing a
 * NullPointerException naming the first missing id; the root is cast to LinearLayout last. The two
 * inflate overloads create the layout from LayoutIds.frameWithHeader, the one-argument form with
 * no parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import res.LayoutIds;
import res.ViewIds;
import views.ViewFinder;
public final class FrameWithHeaderBinding {
    @NonNull
    private final LinearLayout root;

    /**
     * A nested binding rather than a view; its own children are checked by PreviewBinding.bind.
     */
    @NonNull
    public final PreviewBinding header;

    @NonNull
    public final FrameLayout frame;

    private FrameWithHeaderBinding(@NonNull LinearLayout root, @NonNull PreviewBinding header, @NonNull FrameLayout frame) {
        this.root = root;
        this.header = header;
        this.frame = frame;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FrameWithHeaderBinding bind(@NonNull View view) {
        int id = ViewIds.headerId;
        View headerView = ViewFinder.findView(view, id);
        if (headerView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // PreviewBinding.bind runs before the frame is looked up, so a fault inside the header is
        // reported ahead of a missing frame.
        PreviewBinding header = PreviewBinding.bind(headerView);
        id = ViewIds.frameWithHeaderFrameId;
        FrameLayout frame = ViewFinder.findView(view, id);
        if (frame == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return new FrameWithHeaderBinding((LinearLayout) view, header, frame);
    }

    @NonNull
    public static FrameWithHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root gets no layout parameters and is not attached to anything.
        return FrameWithHeaderBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static FrameWithHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the root itself is returned; a true attachToParent then
        // needs a non-null parent for addView.
        View view = inflater.inflate(LayoutIds.frameWithHeader, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
