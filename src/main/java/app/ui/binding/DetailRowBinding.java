/*
 * Gives typed access to the detail-row layout: six text views and two image views found by id
 * under a LinearLayout root. inflate creates the layout from LayoutIds.detailRow and hands the new
 * root to bind, and bind can also be used on a view that already exists. Lookups run in
 * declaration order and stop at the first missing id, so only that one id appears in the error.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import res.LayoutIds;
import res.ViewIds;
import views.ViewFinder;

public final class DetailRowBinding {
    @NonNull
    public final TextView first;
    /**
     * Kept private and reached through getRoot; it is the very object passed to bind, after the
     * cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView second;

    @NonNull
    public final TextView third;

    @NonNull
    public final TextView fourth;

    @NonNull
    public final TextView fifth;

    @NonNull
    public final ImageView firstIcon;

    @NonNull
    public final TextView sixth;

    @NonNull
    public final ImageView secondIcon;

    private DetailRowBinding(
            @NonNull LinearLayout root,
            @NonNull TextView first,
            @NonNull TextView second,
            @NonNull TextView third,
            @NonNull TextView fourth,
            @NonNull TextView fifth,
            @NonNull ImageView firstIcon,
            @NonNull TextView sixth,
            @NonNull ImageView secondIcon
    ) {
        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.firstIcon = firstIcon;
        this.sixth = sixth;
        this.secondIcon = secondIcon;
    }

    @NonNull
    public static DetailRowBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The inflater receives parent only to build matching layout params; nothing is attached
        // here, so attaching rests wholly on attachToParent.
        View view = inflater.inflate(LayoutIds.detailRow, parent, false);
        // When attachToParent is true a null parent fails here, since addView is called on it
        // directly.
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    @NonNull
    public static DetailRowBinding bind(@NonNull View view) {
        int id;

        id = ViewIds.detailFirst;
        TextView first = (TextView) ViewFinder.findView(view, id);
        if (first == null) throw missing(view, id);

        id = ViewIds.detailSecond;
        TextView second = (TextView) ViewFinder.findView(view, id);
        if (second == null) throw missing(view, id);

        id = ViewIds.detailThird;
        TextView third = (TextView) ViewFinder.findView(view, id);
        if (third == null) throw missing(view, id);

        id = ViewIds.detailFourth;
        TextView fourth = (TextView) ViewFinder.findView(view, id);
        if (fourth == null) throw missing(view, id);

        id = ViewIds.detailFifth;
        TextView fifth = (TextView) ViewFinder.findView(view, id);
        if (fifth == null) throw missing(view, id);

        id = ViewIds.detailFirstIcon;
        ImageView firstIcon = (ImageView) ViewFinder.findView(view, id);
        if (firstIcon == null) throw missing(view, id);

        id = ViewIds.detailSixth;
        TextView sixth = (TextView) ViewFinder.findView(view, id);
        if (sixth == null) throw missing(view, id);

        id = ViewIds.detailSecondIcon;
        ImageView secondIcon = (ImageView) ViewFinder.findView(view, id);
        if (secondIcon == null) throw missing(view, id);

        // The cast comes after all eight lookups, so a layout with a missing child reports that
        // child before a wrong root type can raise ClassCastException.
        LinearLayout root = (LinearLayout) view;

        return new DetailRowBinding(root, first, second, third, fourth, fifth, firstIcon, sixth, secondIcon);
    }

    /**
     * getResourceName throws Resources.NotFoundException if the id is not a known resource, in
     * which case that exception escapes instead of the NullPointerException built here.
     */
    private static NullPointerException missing(View view, int id) {
        String name = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
