/*
 * Binds the card icon layout: the root, cast to CardView before anything else, plus an image and a
 * text label found by id. inflate builds the layout from LayoutIds.cardIcon and passes it to bind,
 * which throws a NullPointerException naming the first child id that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import res.LayoutIds;
import res.ViewIds;
import views.ViewFinder;
public final class CardIconBinding {
    @NonNull
    private final CardView root;

    /**
     * Same object as root; bind passes the one cast view for both constructor arguments.
     */
    @NonNull
    public final CardView card;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    private CardIconBinding(
            @NonNull CardView root,
            @NonNull CardView card,
            @NonNull ImageView icon,
            @NonNull TextView label
    ) {
        this.root = root;
        this.card = card;
        this.icon = icon;
        this.label = label;
    }

    @NonNull
    public static CardIconBinding bind(@NonNull View view) {
        // Cast before any lookup, so a root of the wrong type fails with ClassCastException before
        // the children are checked, the opposite order from CardDetailBinding.
        CardView card = (CardView) view;
        int id = ViewIds.cardIconImageId;
        ImageView icon = ViewFinder.findView(view, id);
        if (icon == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = ViewIds.cardLabelId;
        TextView label = ViewFinder.findView(view, id);
        if (label == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return new CardIconBinding(card, card, icon, label);
    }

    @NonNull
    public static CardIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent supplies only layout parameters here; the view is attached by hand afterwards,
        // and a true attachToParent needs a non-null parent.
        View view = inflater.inflate(LayoutIds.cardIcon, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
