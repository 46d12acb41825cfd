/*
 * Binds the screen_edit layout: a RelativeLayout root with an input field, hint, description and
 * error texts, plus two included panels wrapped in their own bindings. bind checks the search
 * panel, input, hint, description, error and progress panel in that order. Each panel is bound as
 * soon as it is found, so a fault inside a panel throws from that nested bind before later
 * children are checked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import res.LayoutIds;
import res.ViewIds;
import views.ViewFinder;

public final class ScreenEditBinding {
    private final RelativeLayout root;

    public final EditText inputField;

    public final TextView hintView;

    public final TextView descriptionView;

    public final TextView errorView;

    /**
     * Built by FrameProgressButtonBinding.bind from the view with id edit_search_panel.
     */
    public final FrameProgressButtonBinding searchPanel;

    /**
     * Built by FrameRootBinding.bind from the view with id edit_progress_panel.
     */
    public final FrameRootBinding progressPanel;

    /**
     * Parameter order differs from field order: the search panel binding comes second and the
     * progress panel binding last.
     */
    private ScreenEditBinding(@NonNull RelativeLayout root,
            @NonNull FrameProgressButtonBinding searchPanel, @NonNull EditText inputField,
            @NonNull TextView hintView, @NonNull TextView descriptionView,
            @NonNull TextView errorView, @NonNull FrameRootBinding progressPanel) {
        this.root = root;
        this.searchPanel = searchPanel;
        this.inputField = inputField;
        this.hintView = hintView;
        this.descriptionView = descriptionView;
        this.errorView = errorView;
        this.progressPanel = progressPanel;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ScreenEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.screen_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScreenEditBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ViewIds.edit_search_panel;
            View searchPanel = ViewFinder.find(rootView, id);
            if (searchPanel != null) {
                // This nested bind runs before the input field is looked up, so an incomplete
                // search panel fails even if the input field is also missing.
                FrameProgressButtonBinding binding = FrameProgressButtonBinding.bind(searchPanel);
                id = ViewIds.edit_input;
                EditText inputField = ViewFinder.find(rootView, id);
                if (inputField != null) {
                    id = ViewIds.edit_hint;
                    TextView hintView = ViewFinder.find(rootView, id);
                    if (hintView != null) {
                        id = ViewIds.edit_description;
                        TextView descriptionView = ViewFinder.find(rootView, id);
                        if (descriptionView != null) {
                            id = ViewIds.edit_error;
                            TextView errorView = ViewFinder.find(rootView, id);
                            if (errorView != null) {
                                id = ViewIds.edit_progress_panel;
                                View progressPanel = ViewFinder.find(rootView, id);
                                if (progressPanel != null) {
                                    // The last step; reaching it means every direct child was
                                    // found.
                                    FrameRootBinding binding2 = FrameRootBinding.bind(progressPanel);
                                    // The root cast comes after all lookups, so a root that is not
                                    // a RelativeLayout fails with ClassCastException only when
                                    // every child exists.
                                    return new ScreenEditBinding((RelativeLayout) rootView, binding,
                                            inputField, hintView, descriptionView, errorView, binding2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: with no error view present, id ends as edit_error and the message names that
        // resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
