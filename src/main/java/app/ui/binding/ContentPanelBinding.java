/*
 * Wraps the inflated content_panel layout. The views with ids header and toolbar are bound through
 * ToolbarBinding and ProgressBarBinding, and the mainFrame and bottomLayout views are cast to
 * their layout types. bind looks these up in that order with ViewFinder.find and builds the
 * instance only after all four are found; the first null lookup throws with that id's resource
 * name. root and contentLayout are the same RelativeLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import res.LayoutIds;
import res.ViewIds;
import views.ViewFinder;
public final class ContentPanelBinding {
    private final RelativeLayout root;
    /**
     * Holds the ToolbarBinding bound from the view with id header, while toolbarBinding below
     * holds the ProgressBarBinding bound from the view with id toolbar.
     */
    public final ToolbarBinding headerBinding;
    public final ProgressBarBinding toolbarBinding;
    public final FrameLayout mainFrame;
    public final LinearLayout bottomLayout;
    public final RelativeLayout contentLayout;

    private ContentPanelBinding(RelativeLayout root, ToolbarBinding headerBinding,
            ProgressBarBinding toolbarBinding, FrameLayout mainFrame, LinearLayout bottomLayout,
            RelativeLayout contentLayout) {
        this.root = root;
        this.headerBinding = headerBinding;
        this.toolbarBinding = toolbarBinding;
        this.mainFrame = mainFrame;
        this.bottomLayout = bottomLayout;
        this.contentLayout = contentLayout;
    }

    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * This passes a null parent and attachToParent false, so the three-argument overload never
     * calls addView and no container is needed.
     */
    public static ContentPanelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ContentPanelBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.content_panel, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ContentPanelBinding bind(View rootView) {
        int id;
        View headerView = ViewFinder.find(rootView, ViewIds.header);
        if (headerView != null) {
            ToolbarBinding headerBinding = ToolbarBinding.bind(headerView);
            View toolbarView = ViewFinder.find(rootView, ViewIds.toolbar);
            if (toolbarView != null) {
                ProgressBarBinding toolbarBinding = ProgressBarBinding.bind(toolbarView);
                View mainFrameView = ViewFinder.find(rootView, ViewIds.mainFrame);
                if (mainFrameView != null) {
                    FrameLayout mainFrame = (FrameLayout) mainFrameView;
                    View bottomLayoutView = ViewFinder.find(rootView, ViewIds.bottomLayout);
                    if (bottomLayoutView != null) {
                        LinearLayout bottomLayout = (LinearLayout) bottomLayoutView;
                        // rootView is cast twice to RelativeLayout, filling both root and
                        // contentLayout with the same object; a root of another type throws
                        // ClassCastException here, after all four lookups passed.
                        return new ContentPanelBinding((RelativeLayout) rootView, headerBinding,
                                toolbarBinding, mainFrame, bottomLayout, (RelativeLayout) rootView);
                    }
                    id = ViewIds.bottomLayout;
                } else {
                    id = ViewIds.mainFrame;
                }
            } else {
                id = ViewIds.toolbar;
            }
        } else {
            id = ViewIds.header;
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
