/*
 * Wraps the card-list layout in one object whose fields point straight at its child views. inflate
 * builds the layout from LayoutIds.cardList2 and passes its root to bind, which fetches six
 * children by id, throws on the first that is absent, and casts the root itself to CardView. The
 * same CardView object is stored both as the private root and as the public card field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import res.LayoutIds;
import res.ViewIds;
import views.ViewFinder;

public final class CardList2Binding {
    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView caption;

    @NonNull
    public final TextView footer;

    @NonNull
    public final CardView card;
    @NonNull
    private final CardView root;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final TextView emptyText;

    private CardList2Binding(
            @NonNull CardView root,
            @NonNull TextView title,
            @NonNull TextView subtitle,
            @NonNull TextView caption,
            @NonNull TextView footer,
            @NonNull CardView card,
            @NonNull RecyclerView recycler,
            @NonNull TextView emptyText
    ) {
        this.root = root;
        this.title = title;
        this.subtitle = subtitle;
        this.caption = caption;
        this.footer = footer;
        this.card = card;
        this.recycler = recycler;
        this.emptyText = emptyText;
    }

    @NonNull
    public static CardList2Binding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing parent with attachToRoot false lets the inflater give the root layout params
        // that suit the parent without attaching it; attaching happens on the next line.
        View view = inflater.inflate(LayoutIds.cardList2, parent, false);
        // parent may be null only when attachToParent is false, since addView is called on it
        // directly.
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    @NonNull
    public static CardList2Binding bind(@NonNull View view) {
        int id;

        id = ViewIds.cardListTitle;
        TextView title = (TextView) ViewFinder.findView(view, id);
        if (title == null) throw missing(view, id);

        id = ViewIds.cardListSubtitle;
        TextView subtitle = (TextView) ViewFinder.findView(view, id);
        if (subtitle == null) throw missing(view, id);

        id = ViewIds.cardListCaption;
        TextView caption = (TextView) ViewFinder.findView(view, id);
        if (caption == null) throw missing(view, id);

        id = ViewIds.cardListFooter;
        TextView footer = (TextView) ViewFinder.findView(view, id);
        if (footer == null) throw missing(view, id);

        // The root is cast, not looked up; a root that is not a CardView throws
        // ClassCastException, but only once the four lookups above have passed.
        CardView root = (CardView) view;

        id = ViewIds.cardListRecycler;
        RecyclerView recycler = (RecyclerView) ViewFinder.findView(view, id);
        if (recycler == null) throw missing(view, id);

        id = ViewIds.cardListEmptyText;
        TextView emptyText = (TextView) ViewFinder.findView(view, id);
        if (emptyText == null) throw missing(view, id);

        return new CardList2Binding(root, title, subtitle, caption, footer, root, recycler, emptyText);
    }

    /**
     * Builds the exception rather than throwing it so each caller can write throw missing(...) and
     * the compiler treats that branch as ending; the message carries the full resource name of the
     * id, not its number.
     */
    private static NullPointerException missing(View view, int id) {
        String name = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
