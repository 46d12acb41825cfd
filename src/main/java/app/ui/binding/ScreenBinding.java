/*
 * Binds a screen with a LinearLayout root holding a content area, an input field with a hint, a
 * CustomLoader and two included sub-layouts. inflate creates the layout from LayoutIds.screen and
 * defers to bind, which resolves each id in turn, wraps the two includes with
 * LinearTextPairBinding.bind and EmptyStateBinding.bind, and casts the root last. The first
 * missing id ends the binding with a NullPointerException naming that id.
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

public final class ScreenBinding {
    @NonNull
    public final EmptyStateBinding toolbar;
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final LinearTextPairBinding buttons;

    @NonNull
    public final CustomLoader loader;

    @NonNull
    public final EditText input;

    @NonNull
    public final TextView hint;

    private ScreenBinding(
            @NonNull LinearLayout root,
            @NonNull LinearLayout content,
            @NonNull LinearTextPairBinding buttons,
            @NonNull EmptyStateBinding toolbar,
            @NonNull CustomLoader loader,
            @NonNull EditText input,
            @NonNull TextView hint
    ) {
        this.root = root;
        this.content = content;
        this.buttons = buttons;
        this.toolbar = toolbar;
        this.loader = loader;
        this.input = input;
        this.hint = hint;
    }

    @NonNull
    public static ScreenBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // parent only supplies layout params here; attaching is decided by attachToParent on the
        // next line, which then needs parent to be non-null.
        View view = inflater.inflate(LayoutIds.screen, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    @NonNull
    public static ScreenBinding bind(@NonNull View view) {
        int id;

        id = ViewIds.screenContent;
        LinearLayout content = (LinearLayout) ViewFinder.findView(view, id);
        if (content == null) throw missing(view, id);

        id = ViewIds.screenButtons;
        View buttonsView = ViewFinder.findView(view, id);
        if (buttonsView == null) throw missing(view, id);
        LinearTextPairBinding buttons = LinearTextPairBinding.bind(buttonsView);

        // EmptyStateBinding.bind then requires this view to be a LinearLayout with an
        // emptyStateMessage child, throwing its own exception otherwise.
        id = ViewIds.screenToolbar;
        View toolbarView = ViewFinder.findView(view, id);
        if (toolbarView == null) throw missing(view, id);
        EmptyStateBinding toolbar = EmptyStateBinding.bind(toolbarView);

        id = ViewIds.screenLoader;
        CustomLoader loader = (CustomLoader) ViewFinder.findView(view, id);
        if (loader == null) throw missing(view, id);

        id = ViewIds.screenInput;
        EditText input = (EditText) ViewFinder.findView(view, id);
        if (input == null) throw missing(view, id);

        id = ViewIds.screenHint;
        TextView hint = (TextView) ViewFinder.findView(view, id);
        if (hint == null) throw missing(view, id);

        // The cast comes after all six lookups, so missing children are reported before a wrong
        // root type raises ClassCastException.
        LinearLayout root = (LinearLayout) view;
        return new ScreenBinding(root, content, buttons, toolbar, loader, input, hint);
    }

    private static NullPointerException missing(View view, int id) {
        String name = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }

    /**
     * Returns the same view that was passed to bind, or the freshly inflated one when inflate was
     * used.
     */
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
