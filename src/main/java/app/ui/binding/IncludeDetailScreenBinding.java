/*
 * Binds a LinearLayout section whose view is reached through bind only, as no inflate method is
 * declared; DetailScreenBinding uses it for its dataItemBinding field. bind finds title, frame,
 * subtitle and caption, then two nested sections wrapped by TitleBinding.bind and
 * ImageRowBinding.bind, then the footer, throwing a NullPointerException naming the first id it
 * cannot find. The root is cast to LinearLayout after all seven lookups pass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import res.ViewIds;
import views.ViewFinder;
public final class IncludeDetailScreenBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView title;

    /**
     * Only the reference is held; bind adds nothing to this FrameLayout.
     */
    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView caption;

    /**
     * Built from the view under ViewIds.sectionAId; TitleBinding.bind then requires that view to
     * be a LinearLayout holding a text under ViewIds.titleId.
     */
    @NonNull
    public final TitleBinding sectionA;

    /**
     * ImageRowBinding.bind applies its own checks to the view under ViewIds.sectionBId.
     */
    @NonNull
    public final ImageRowBinding sectionB;

    @NonNull
    public final TextView footer;

    private IncludeDetailScreenBinding(
            @NonNull LinearLayout root,
            @NonNull TextView title,
            @NonNull FrameLayout frame,
            @NonNull TextView subtitle,
            @NonNull TextView caption,
            @NonNull TitleBinding sectionA,
            @NonNull ImageRowBinding sectionB,
            @NonNull TextView footer
    ) {
        this.root = root;
        this.title = title;
        this.frame = frame;
        this.subtitle = subtitle;
        this.caption = caption;
        this.sectionA = sectionA;
        this.sectionB = sectionB;
        this.footer = footer;
    }

    /**
     * Returns the view passed to bind, cast to LinearLayout.
     */
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static IncludeDetailScreenBinding bind(@NonNull View view) {
        // Plain views are checked first; for example a missing caption is reported before either
        // nested section is looked up.
        int id = ViewIds.detailTitleId;
        TextView title = ViewFinder.findView(view, id);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = ViewIds.detailFrameId;
        FrameLayout frame = ViewFinder.findView(view, id);
        if (frame == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = ViewIds.detailSubtitleId;
        TextView subtitle = ViewFinder.findView(view, id);
        if (subtitle == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = ViewIds.detailCaptionId;
        TextView caption = ViewFinder.findView(view, id);
        if (caption == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = ViewIds.sectionAId;
        View sectionAView = ViewFinder.findView(view, id);
        if (sectionAView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // An exception thrown inside TitleBinding.bind propagates from there, so sectionB and the
        // footer are not checked.
        TitleBinding sectionA = TitleBinding.bind(sectionAView);
        id = ViewIds.sectionBId;
        View sectionBView = ViewFinder.findView(view, id);
        if (sectionBView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        ImageRowBinding sectionB = ImageRowBinding.bind(sectionBView);
        // The footer comes last, so it is reported missing only when every earlier view, including
        // both sections, was found.
        id = ViewIds.detailFooterId;
        TextView footer = ViewFinder.findView(view, id);
        if (footer == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return new IncludeDetailScreenBinding((LinearLayout) view, title, frame, subtitle, caption, sectionA, sectionB, footer);
    }
}
