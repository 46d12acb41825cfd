/*
 * Binds the screen_detail layout, a RelativeLayout root that is also exposed as containerLayout.
 * It holds a header, body, title, scroll view, image, action button, footer, footer text, list,
 * divider and an included panel. inflate builds the tree and passes it to bind, which walks eleven
 * lookups in a fixed order, each step recording its id before searching. The first null ends the
 * chain and the shared tail throws with that id's resource name, so a returned binding has every
 * field set. The included panel is handed to IncludeDetailScreenBinding.bind, and a failure inside
 * that call escapes with its own message.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import res.LayoutIds;
import res.ViewIds;
import views.ViewFinder;

public final class ScreenDetailBinding {
    private final RelativeLayout root;

    public final LinearLayout headerLayout;

    public final LinearLayout bodyLayout;

    public final TextView titleView;

    public final NestedScrollView scrollView;

    public final ImageView imageView;

    public final Button actionButton;

    public final LinearLayout footerLayout;

    public final TextView footerText;

    public final RecyclerView recyclerView;

    /**
     * Same object as root; it is cast from the view passed to bind rather than looked up.
     */
    public final RelativeLayout containerLayout;

    /**
     * Typed only as View, so any view class with this id satisfies the check.
     */
    public final View dividerView;

    /**
     * Nested binding built from the view with id detail_panel, the last child checked.
     */
    public final IncludeDetailScreenBinding panel;

    /**
     * The constructor is private, so bind is the only way to get an instance, and that keeps every
     * field non-null.
     */
    private ScreenDetailBinding(@NonNull RelativeLayout root, @NonNull LinearLayout headerLayout,
            @NonNull LinearLayout bodyLayout, @NonNull TextView titleView,
            @NonNull NestedScrollView scrollView, @NonNull ImageView imageView,
            @NonNull Button actionButton, @NonNull LinearLayout footerLayout,
            @NonNull TextView footerText, @NonNull RecyclerView recyclerView,
            @NonNull RelativeLayout containerLayout, @NonNull View dividerView,
            @NonNull IncludeDetailScreenBinding panel) {
        this.root = root;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.titleView = titleView;
        this.scrollView = scrollView;
        this.imageView = imageView;
        this.actionButton = actionButton;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.recyclerView = recyclerView;
        this.containerLayout = containerLayout;
        this.dividerView = dividerView;
        this.panel = panel;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ScreenDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params while attachment stays off. When attachToParent is
        // true the view is added below, and a null parent then throws NullPointerException at
        // addView.
        View root = inflater.inflate(LayoutIds.screen_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScreenDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Example: if the footer text is absent, header through footer are found and id is set
            // to detail_footer_text. That lookup returns null, and the list, divider and panel
            // lookups never run.
            id = ViewIds.detail_header;
            LinearLayout headerLayout = ViewFinder.find(rootView, id);
            if (headerLayout != null) {
                id = ViewIds.detail_body;
                LinearLayout bodyLayout = ViewFinder.find(rootView, id);
                if (bodyLayout != null) {
                    id = ViewIds.detail_title;
                    TextView titleView = ViewFinder.find(rootView, id);
                    if (titleView != null) {
                        id = ViewIds.detail_scroll;
                        NestedScrollView scrollView = ViewFinder.find(rootView, id);
                        if (scrollView != null) {
                            id = ViewIds.detail_image;
                            ImageView imageView = ViewFinder.find(rootView, id);
                            if (imageView != null) {
                                id = ViewIds.detail_action_button;
                                Button actionButton = ViewFinder.find(rootView, id);
                                if (actionButton != null) {
                                    id = ViewIds.detail_footer;
                                    LinearLayout footerLayout = ViewFinder.find(rootView, id);
                                    if (footerLayout != null) {
                                        id = ViewIds.detail_footer_text;
                                        TextView footerText = ViewFinder.find(rootView, id);
                                        if (footerText != null) {
                                            id = ViewIds.detail_list;
                                            RecyclerView recyclerView = ViewFinder.find(rootView, id);
                                            if (recyclerView != null) {
                                                // This cast falls between the list and divider
                                                // lookups, so a root of another type throws
                                                // ClassCastException only after the first nine
                                                // children are found.
                                                RelativeLayout containerLayout = (RelativeLayout) rootView;
                                                id = ViewIds.detail_divider;
                                                View dividerView = ViewFinder.find(rootView, id);
                                                if (dividerView != null) {
                                                    id = ViewIds.detail_panel;
                                                    View panel = ViewFinder.find(rootView, id);
                                                    if (panel != null) {
                                                        // Runs only after every other child exists, so a
                                                        // broken panel is reported only after all other ids
                                                        // have passed.
                                                        IncludeDetailScreenBinding binding = IncludeDetailScreenBinding.bind(panel);
                                                        return new ScreenDetailBinding(containerLayout, headerLayout, bodyLayout, titleView, scrollView, imageView, actionButton, footerLayout, footerText, recyclerView, containerLayout, dividerView, binding);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the last id assigned, which is the one whose lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
