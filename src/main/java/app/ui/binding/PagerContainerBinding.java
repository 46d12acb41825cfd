/*
 * Binds a pager screen whose FrameLayout root holds a header LinearLayout and a ViewPager2.
 * inflate creates it from LayoutIds.pagerContainer and passes the root to bind, which finds both
 * children by id and throws on the first one missing; the root is stored both privately and as the
 * public frame field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import res.LayoutIds;
import res.ViewIds;
import views.ViewFinder;

public final class PagerContainerBinding {
    @NonNull
    public final LinearLayout header;
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final ViewPager2 pager;

    private PagerContainerBinding(
            @NonNull FrameLayout root,
            @NonNull LinearLayout header,
            @NonNull FrameLayout frame,
            @NonNull ViewPager2 pager
    ) {
        this.root = root;
        this.header = header;
        this.frame = frame;
        this.pager = pager;
    }

    @NonNull
    public static PagerContainerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View view = inflater.inflate(LayoutIds.pagerContainer, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    @NonNull
    public static PagerContainerBinding bind(@NonNull View view) {
        int id;

        id = ViewIds.pagerHeader;
        LinearLayout header = (LinearLayout) ViewFinder.findView(view, id);
        if (header == null) throw missing(view, id);

        // The root is cast after the header lookup and before the pager lookup, so a wrong root
        // type surfaces only when the header exists.
        FrameLayout frame = (FrameLayout) view;

        id = ViewIds.pagerView;
        ViewPager2 pager = (ViewPager2) ViewFinder.findView(view, id);
        if (pager == null) throw missing(view, id);

        // frame is given for both root and frame, so those two fields are the same FrameLayout.
        return new PagerContainerBinding(frame, header, frame, pager);
    }

    private static NullPointerException missing(View view, int id) {
        String name = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
