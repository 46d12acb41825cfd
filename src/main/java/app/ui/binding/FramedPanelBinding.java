/*
 * Binds a LinearLayout layout with a FrameLayout, a header wrapped by PreviewBinding and a body
 * wrapped by ButtonBarBinding. bind checks them in that order, throwing a NullPointerException
 * naming the first missing id, and casts the root to LinearLayout only after all three succeed. It
 * shares ViewIds.headerId and ViewIds.bodyId with FramedTwoBinding and differs from it only in the
 * frame id and the layout that inflate creates from LayoutIds.framedPanel.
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
public final class FramedPanelBinding {
    @NonNull
    private final LinearLayout root;

    /**
     * Looked up under ViewIds.framedFrameId, the one child id that this binding does not share
     * with FramedTwoBinding.
     */
    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final PreviewBinding header;

    @NonNull
    public final ButtonBarBinding body;

    private FramedPanelBinding(@NonNull LinearLayout root, @NonNull FrameLayout frame, @NonNull PreviewBinding header, @NonNull ButtonBarBinding body) {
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
    public static FramedPanelBinding bind(@NonNull View view) {
        // The frame is checked first, so it is the one reported when the frame, header and body
        // are all missing.
        int id = ViewIds.framedFrameId;
        FrameLayout frame = ViewFinder.findView(view, id);
        if (frame == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = ViewIds.headerId;
        View headerView = ViewFinder.findView(view, id);
        if (headerView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // Nested binds run in lookup order, so an exception inside PreviewBinding.bind stops bind
        // before the body is looked up.
        PreviewBinding header = PreviewBinding.bind(headerView);
        id = ViewIds.bodyId;
        View bodyView = ViewFinder.findView(view, id);
        if (bodyView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // The body is wrapped only after the header succeeded; ButtonBarBinding.bind applies its
        // own checks to it.
        ButtonBarBinding body = ButtonBarBinding.bind(bodyView);
        return new FramedPanelBinding((LinearLayout) view, frame, header, body);
    }

    @NonNull
    public static FramedPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root gets no layout parameters and stays unattached.
        return FramedPanelBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static FramedPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the root itself reaches bind; a true attachToParent needs
        // a non-null parent.
        View view = inflater.inflate(LayoutIds.framedPanel, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
