/*
 * Wraps the inflated refresh_list2 layout, whose root is a CoordinatorLayout. It gives typed
 * access to a RecyclerView, a SwipeRefreshLayout, empty and error ImageViews, a FrameLayout and
 * the toolbar view bound through ProgressBarBinding. inflate builds the tree from
 * LayoutIds.refresh_list2 and hands it to bind. bind looks up six children with ViewFinder.find in
 * a fixed order and constructs the instance only when all are found; the first null lookup throws
 * with that id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import res.LayoutIds;
import res.ViewIds;
import views.ViewFinder;
public final class RefreshList2Binding {
    private final CoordinatorLayout root;
    /**
     * Holds the ProgressBarBinding bound from the view with id toolbar.
     */
    public final ProgressBarBinding toolbarBinding;
    public final ImageView emptyImage;
    public final FrameLayout contentFrame;
    public final ImageView errorImage;
    public final RecyclerView itemsList;
    public final SwipeRefreshLayout refreshLayout;

    private RefreshList2Binding(CoordinatorLayout root, ProgressBarBinding toolbarBinding,
            ImageView emptyImage, FrameLayout contentFrame, ImageView errorImage,
            RecyclerView itemsList, SwipeRefreshLayout refreshLayout) {
        this.root = root;
        this.toolbarBinding = toolbarBinding;
        this.emptyImage = emptyImage;
        this.contentFrame = contentFrame;
        this.errorImage = errorImage;
        this.itemsList = itemsList;
        this.refreshLayout = refreshLayout;
    }

    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * The inflater gets parent with attach set to false, and addView runs only when attachToParent
     * is true, so parent must be non-null in that case.
     */
    public static RefreshList2Binding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.refresh_list2, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Order is toolbar, emptyImage, contentFrame, errorImage, itemsList, refreshLayout. If
     * emptyImage and refreshLayout are both missing, the message names emptyImage because the
     * chain stops at the second check.
     */
    public static RefreshList2Binding bind(View rootView) {
        int id;
        View toolbarView = ViewFinder.find(rootView, ViewIds.toolbar);
        if (toolbarView != null) {
            // The nested bind runs as soon as the toolbar view is found, before the other five
            // lookups.
            ProgressBarBinding toolbarBinding = ProgressBarBinding.bind(toolbarView);
            View emptyImageView = ViewFinder.find(rootView, ViewIds.emptyImage);
            if (emptyImageView != null) {
                ImageView emptyImage = (ImageView) emptyImageView;
                View contentFrameView = ViewFinder.find(rootView, ViewIds.contentFrame);
                if (contentFrameView != null) {
                    FrameLayout contentFrame = (FrameLayout) contentFrameView;
                    View errorImageView = ViewFinder.find(rootView, ViewIds.errorImage);
                    if (errorImageView != null) {
                        ImageView errorImage = (ImageView) errorImageView;
                        View itemsListView = ViewFinder.find(rootView, ViewIds.itemsList);
                        if (itemsListView != null) {
                            RecyclerView itemsList = (RecyclerView) itemsListView;
                            View refreshLayoutView = ViewFinder.find(rootView, ViewIds.refreshLayout);
                            if (refreshLayoutView != null) {
                                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) refreshLayoutView;
                                // The root cast happens only here, so a root that is not a
                                // CoordinatorLayout throws ClassCastException after all six
                                // lookups have passed.
                                return new RefreshList2Binding((CoordinatorLayout) rootView, toolbarBinding,
                                        emptyImage, contentFrame, errorImage, itemsList, refreshLayout);
                            }
                            id = ViewIds.refreshLayout;
                        } else {
                            id = ViewIds.itemsList;
                        }
                    } else {
                        id = ViewIds.errorImage;
                    }
                } else {
                    id = ViewIds.contentFrame;
                }
            } else {
                id = ViewIds.emptyImage;
            }
        } else {
            id = ViewIds.toolbar;
        }
        // getResourceName converts the recorded numeric id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
