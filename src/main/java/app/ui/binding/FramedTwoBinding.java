/*
 * Binds a LinearLayout layout with a FrameLayout, a header wrapped by PreviewBinding and a body
 * wrapped by ButtonBarBinding. bind checks them in that order, throwing a NullPointerException
 * naming the first missing id, and casts the root to LinearLayout after all three succeed. Its
 * structure matches FramedPanelBinding; only the frame id, ViewIds.framedTwoFrameId, and the
 * inflated layout, LayoutIds.framedTwo, differ.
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
public final class FramedTwoBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final PreviewBinding header;

    /**
     * A nested binding built by ButtonBarBinding.bind from the view under ViewIds.bodyId.
     */
    @NonNull
    public final ButtonBarBinding body;

    private FramedTwoBinding(@NonNull LinearLayout root, @NonNull FrameLayout frame, @NonNull PreviewBinding header, @NonNull ButtonBarBinding body) {
        this.root = root;
        this.frame = frame;
        this.header = header;
        this.body = body;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FramedTwoBinding bind(@NonNull View view) {
        // Frame first, then header, then body: the first of these that is absent is the one named
        // in the exception.
        int id = ViewIds.framedTwoFrameId;
        FrameLayout frame = ViewFinder.findView(view, id);
        if (frame == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = ViewIds.headerId;
        View headerView = ViewFinder.findView(view, id);
        if (headerView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // An exception inside PreviewBinding.bind propagates unchanged, and the body is then never
        // looked up.
        PreviewBinding header = PreviewBinding.bind(headerView);
        id = ViewIds.bodyId;
        View bodyView = ViewFinder.findView(view, id);
        if (bodyView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        ButtonBarBinding body = ButtonBarBinding.bind(bodyView);
        return new FramedTwoBinding((LinearLayout) view, frame, header, body);
    }

    @NonNull
    public static FramedTwoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root gets no layout parameters and stays unattached.
        return FramedTwoBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static FramedTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the root itself reaches bind; a true attachToParent needs
        // a non-null parent.
        View view = inflater.inflate(LayoutIds.framedTwo, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
