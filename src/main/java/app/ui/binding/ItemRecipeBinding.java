/*
 * Binds a recipe card whose CardView root holds plain image and text views plus four included
 * sub-layouts, each wrapped by its own binding. bind finds each include by id, checks it is
 * present, then hands it to the matching binding's bind, which runs its own checks; the plain
 * views are then fetched and the root cast. inflate creates the card from LayoutIds.itemRecipe
 * before calling bind.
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

public final class ItemRecipeBinding {
    /**
     * Set from HeaderBinding.bind, which returns a new binding or throws, so bind never leaves it
     * null.
     */
    public final HeaderBinding header;
    @NonNull
    private final CardView root;

    @NonNull
    public final ImageRowBinding details;

    @NonNull
    public final IconRow2Binding status;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView badge;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final LinearImageLayoutBinding actions;

    private ItemRecipeBinding(
            @NonNull CardView root,
            HeaderBinding header,
            @NonNull ImageRowBinding details,
            @NonNull IconRow2Binding status,
            @NonNull ImageView thumbnail,
            @NonNull CardView cardView,
            @NonNull ImageView badge,
            @NonNull ImageView icon,
            @NonNull TextView title,
            @NonNull TextView subtitle,
            @NonNull LinearImageLayoutBinding actions
    ) {
        this.root = root;
        this.header = header;
        this.details = details;
        this.status = status;
        this.thumbnail = thumbnail;
        this.cardView = cardView;
        this.badge = badge;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.actions = actions;
    }

    @NonNull
    public static ItemRecipeBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View view = inflater.inflate(LayoutIds.itemRecipe, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    @NonNull
    public static ItemRecipeBinding bind(@NonNull View view) {
        int id;

        id = ViewIds.recipeHeader;
        View headerView = ViewFinder.findView(view, id);
        if (headerView == null) throw missing(view, id);
        // HeaderBinding.bind throws its own NullPointerException if the caption inside the header
        // is missing, so a failure here can name an id from the header layout rather than one of
        // this card's ids.
        HeaderBinding header = HeaderBinding.bind(headerView);

        id = ViewIds.recipeDetails;
        View detailsView = ViewFinder.findView(view, id);
        if (detailsView == null) throw missing(view, id);
        ImageRowBinding details = ImageRowBinding.bind(detailsView);

        id = ViewIds.recipeStatus;
        View statusView = ViewFinder.findView(view, id);
        if (statusView == null) throw missing(view, id);
        IconRow2Binding status = IconRow2Binding.bind(statusView);

        id = ViewIds.recipeThumbnail;
        ImageView thumbnail = (ImageView) ViewFinder.findView(view, id);
        if (thumbnail == null) throw missing(view, id);

        // Casting between lookups means a root that is not a CardView fails only after the three
        // includes and the thumbnail have been found.
        CardView cardView = (CardView) view;

        id = ViewIds.recipeBadge;
        ImageView badge = (ImageView) ViewFinder.findView(view, id);
        if (badge == null) throw missing(view, id);

        id = ViewIds.recipeIcon;
        ImageView icon = (ImageView) ViewFinder.findView(view, id);
        if (icon == null) throw missing(view, id);

        id = ViewIds.recipeTitle;
        TextView title = (TextView) ViewFinder.findView(view, id);
        if (title == null) throw missing(view, id);

        id = ViewIds.recipeSubtitle;
        TextView subtitle = (TextView) ViewFinder.findView(view, id);
        if (subtitle == null) throw missing(view, id);

        id = ViewIds.recipeActions;
        View actionsView = ViewFinder.findView(view, id);
        if (actionsView == null) throw missing(view, id);
        LinearImageLayoutBinding actions = LinearImageLayoutBinding.bind(actionsView);

        // cardView is passed as both root and cardView, so the two fields hold the same object.
        return new ItemRecipeBinding(cardView, header, details, status, thumbnail, cardView, badge, icon, title, subtitle, actions);
    }

    /**
     * Returning the exception lets every check read as throw missing(view, id); the id is turned
     * into a resource name through the root's Resources.
     */
    private static NullPointerException missing(View view, int id) {
        String name = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
