/*
 * Binds the screen_list layout: a FrameLayout root with two included panels, a scroll view, a list
 * and a swipe-refresh layout. bind looks them up in that order, and each included panel is wrapped
 * in its own binding right after it is found. The first missing id ends the chain with an
 * exception naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import res.LayoutIds;
import res.ViewIds;
import views.ViewFinder;

public final class ScreenListBinding {
    private final FrameLayout root;

    public final NestedScrollView scrollView;

    public final RecyclerView listView;

    public final SwipeRefreshLayout refreshLayout;

    /**
     * Built by ProgressBarBinding.bind from the view with id list_toolbar_panel.
     */
    public final ProgressBarBinding toolbarPanel;

    /**
     * Built by PlainProgressBarBinding.bind from the view with id list_filter_panel.
     */
    public final PlainProgressBarBinding filterPanel;

    /**
     * Arguments must follow this order, with both panels before the scroll view, list and refresh
     * layout, which differs from the field order.
     */
    private ScreenListBinding(@NonNull FrameLayout root, @NonNull ProgressBarBinding toolbarPanel,
            @NonNull PlainProgressBarBinding filterPanel, @NonNull NestedScrollView scrollView,
            @NonNull RecyclerView listView, @NonNull SwipeRefreshLayout refreshLayout) {
        this.root = root;
        this.toolbarPanel = toolbarPanel;
        this.filterPanel = filterPanel;
        this.scrollView = scrollView;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ScreenListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached. When attachToParent is true the root is added to parent by hand, and
        // a null parent then throws NullPointerException.
        View root = inflater.inflate(LayoutIds.screen_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScreenListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ViewIds.list_toolbar_panel;
            View toolbarPanel = ViewFinder.find(rootView, id);
            if (toolbarPanel != null) {
                // Bound before the filter panel is looked up, so errors inside this panel surface
                // before any later child is checked.
                ProgressBarBinding binding = ProgressBarBinding.bind(toolbarPanel);
                id = ViewIds.list_filter_panel;
                View filterPanel = ViewFinder.find(rootView, id);
                if (filterPanel != null) {
                    PlainProgressBarBinding binding2 = PlainProgressBarBinding.bind(filterPanel);
                    id = ViewIds.list_scroll;
                    NestedScrollView scrollView = ViewFinder.find(rootView, id);
                    if (scrollView != null) {
                        id = ViewIds.list_recycler;
                        RecyclerView listView = ViewFinder.find(rootView, id);
                        if (listView != null) {
                            id = ViewIds.list_refresh;
                            SwipeRefreshLayout refreshLayout = ViewFinder.find(rootView, id);
                            if (refreshLayout != null) {
                                // The root cast happens only after all five lookups pass; a root
                                // of another type throws ClassCastException here.
                                return new ScreenListBinding((FrameLayout) rootView, binding, binding2, scrollView, listView, refreshLayout);
                            }
                        }
                    }
                }
            }
        }
        // Example: if only the refresh layout is missing, id is list_refresh when control leaves
        // the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
