/*
 * Binds a LinearLayout form made of a container, a title, two nested panels and a loader view.
 * bind checks container, title, top panel, bottom panel and loader in that order, wrapping the
 * panels with ButtonsBinding.bind and LinearTextBinding.bind, and throws a NullPointerException
 * naming the first id it cannot find. The ids match LoaderOverlayBinding and LoaderPanelBinding;
 * only the layout inflated, LayoutIds.loaderForm, differs.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import res.LayoutIds;
import res.ViewIds;
import rs.belnerel.core.ui.customs.CustomLoader;
import views.ViewFinder;
public final class LoaderFormBinding {
    @NonNull
    private final LinearLayout root;

    /**
     * A separate child under ViewIds.containerId, not the root itself.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView title;

    /**
     * Built by ButtonsBinding.bind from the view under ViewIds.topPanelId; its own children are
     * checked there.
     */
    @NonNull
    public final ButtonsBinding topPanel;

    /**
     * Built by LinearTextBinding.bind from the view under ViewIds.bottomPanelId.
     */
    @NonNull
    public final LinearTextBinding bottomPanel;

    /**
     * Looked up last, so a missing loader is reported only when both panels bound without error.
     */
    @NonNull
    public final CustomLoader loader;

    private LoaderFormBinding(
            @NonNull LinearLayout root,
            @NonNull LinearLayout container,
            @NonNull TextView title,
            @NonNull ButtonsBinding topPanel,
            @NonNull LinearTextBinding bottomPanel,
            @NonNull CustomLoader loader
    ) {
        this.root = root;
        this.container = container;
        this.title = title;
        this.topPanel = topPanel;
        this.bottomPanel = bottomPanel;
        this.loader = loader;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LoaderFormBinding bind(@NonNull View view) {
        // Check order decides which id is reported: for example, with both title and loader absent
        // the message names ViewIds.loaderTitleId.
        int id = ViewIds.containerId;
        LinearLayout container = ViewFinder.findView(view, id);
        if (container == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = ViewIds.loaderTitleId;
        TextView title = ViewFinder.findView(view, id);
        if (title == null) {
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
        // The root is cast to LinearLayout after all five lookups; a root of another type throws
        // ClassCastException here.
        return new LoaderFormBinding((LinearLayout) view, container, title, topPanel, bottomPanel, loader);
    }

    @NonNull
    public static LoaderFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the layout root itself reaches bind; a true attachToParent
        // needs a non-null parent.
        View view = inflater.inflate(LayoutIds.loaderForm, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
