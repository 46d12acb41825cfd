/*
 * Binds a LinearLayout search panel: a container, two nested panels, a loader view, a text input
 * and a title text. bind uses the same container, panel and loader ids as the loader bindings, in
 * the same order, then looks up the input and the title, throwing a NullPointerException naming
 * the first missing id. Unlike those bindings it does not look up ViewIds.loaderTitleId; its title
 * comes from ViewIds.titleTextId. inflate creates the layout from LayoutIds.searchPanel and passes
 * the root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import res.LayoutIds;
import res.ViewIds;
import rs.belnerel.core.ui.customs.CustomLoader;
import views.ViewFinder;
public final class SearchPanelBinding {
    @NonNull
    private final LinearLayout root;

    /**
     * A separate child under ViewIds.containerId, not the root itself.
     */
    @NonNull
    public final LinearLayout container;

    /**
     * Built by ButtonsBinding.bind from the view under ViewIds.topPanelId; bottomPanel below is
     * built by LinearTextBinding.bind.
     */
    @NonNull
    public final ButtonsBinding topPanel;

    @NonNull
    public final LinearTextBinding bottomPanel;

    @NonNull
    public final CustomLoader loader;

    /**
     * Only the reference is held; bind attaches no listener or text watcher to the input.
     */
    @NonNull
    public final EditText searchInput;

    /**
     * Looked up under ViewIds.titleTextId, the last id checked, so it is reported missing only
     * when every other view was found.
     */
    @NonNull
    public final TextView titleText;

    private SearchPanelBinding(
            @NonNull LinearLayout root,
            @NonNull LinearLayout container,
            @NonNull ButtonsBinding topPanel,
            @NonNull LinearTextBinding bottomPanel,
            @NonNull CustomLoader loader,
            @NonNull EditText searchInput,
            @NonNull TextView titleText
    ) {
        this.root = root;
        this.container = container;
        this.topPanel = topPanel;
        this.bottomPanel = bottomPanel;
        this.loader = loader;
        this.searchInput = searchInput;
        this.titleText = titleText;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SearchPanelBinding bind(@NonNull View view) {
        // For example, a layout with container, panels and loader but no input fails on the fifth
        // lookup naming ViewIds.searchInputId, and the title is never checked.
        int id = ViewIds.containerId;
        LinearLayout container = ViewFinder.findView(view, id);
        if (container == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = ViewIds.topPanelId;
        View topPanelView = ViewFinder.findView(view, id);
        if (topPanelView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // Nested binds run as soon as their view is found, so an exception inside
        // ButtonsBinding.bind stops the remaining lookups.
        ButtonsBinding topPanel = ButtonsBinding.bind(topPanelView);
        id = ViewIds.bottomPanelId;
        View bottomPanelView = ViewFinder.findView(view, id);
        if (bottomPanelView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        LinearTextBinding bottomPanel = LinearTextBinding.bind(bottomPanelView);
        id = ViewIds.loaderId;
        CustomLoader loader = ViewFinder.findView(view, id);
        if (loader == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = ViewIds.searchInputId;
        EditText searchInput = ViewFinder.findView(view, id);
        if (searchInput == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = ViewIds.titleTextId;
        TextView titleText = ViewFinder.findView(view, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // The root is cast to LinearLayout after all six lookups; a root of another type throws
        // ClassCastException here.
        return new SearchPanelBinding((LinearLayout) view, container, topPanel, bottomPanel, loader, searchInput, titleText);
    }

    @NonNull
    public static SearchPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the layout root itself reaches bind; a true attachToParent
        // needs a non-null parent.
        View view = inflater.inflate(LayoutIds.searchPanel, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
