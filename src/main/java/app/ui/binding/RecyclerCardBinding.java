/*
 * Binds a card that pairs an included title header with a RecyclerView list. inflate creates the
 * card from LayoutIds.recyclerCard and calls bind, which checks the include is present, wraps it
 * with TitleBinding.bind, then fetches the list; the root is cast to CardView only as the binding
 * is built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import res.LayoutIds;
import res.ViewIds;
import views.ViewFinder;

public final class RecyclerCardBinding {
    @NonNull
    private final CardView root;

    @NonNull
    public final TitleBinding header;

    @NonNull
    public final RecyclerView list;

    private RecyclerCardBinding(
            @NonNull CardView root,
            @NonNull TitleBinding header,
            @NonNull RecyclerView list
    ) {
        this.root = root;
        this.header = header;
        this.list = list;
    }

    @NonNull
    public static RecyclerCardBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View view = inflater.inflate(LayoutIds.recyclerCard, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    @NonNull
    public static RecyclerCardBinding bind(@NonNull View view) {
        int id;

        // Only the include's presence is checked here; whatever lies inside it is left to
        // TitleBinding.bind.
        id = ViewIds.recyclerCardHeader;
        View headerView = ViewFinder.findView(view, id);
        if (headerView == null) throw missing(view, id);
        TitleBinding header = TitleBinding.bind(headerView);

        id = ViewIds.recyclerCardList;
        RecyclerView list = (RecyclerView) ViewFinder.findView(view, id);
        if (list == null) throw missing(view, id);

        // A root of the wrong type throws ClassCastException here, after both lookups have passed.
        return new RecyclerCardBinding((CardView) view, header, list);
    }

    private static NullPointerException missing(View view, int id) {
        String name = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
