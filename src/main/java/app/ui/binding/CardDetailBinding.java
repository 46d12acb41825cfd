/*
 * Holds typed references to the views of the card detail layout so callers reach them as fields
 * instead of looking each one up by id. inflate creates the layout from LayoutIds.cardDetail,
 * optionally adds it to a parent, and hands the root to bind. bind looks up seven child views in a
 * fixed order and throws a NullPointerException naming the first id it cannot find. Only after
 * every lookup succeeds is the root cast to CardView, so a root of another type fails with a
 * ClassCastException rather than the missing-view message.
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
import androidx.cardview.widget.CardView;

import res.LayoutIds;
import res.ViewIds;
import views.ViewFinder;
public final class CardDetailBinding {
    /**
     * Set once in the constructor to the view passed to bind; callers reach the children through
     * the public fields.
     */
    @NonNull
    private final CardView root;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView caption;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView detail;

    /**
     * Bound from ViewIds.cardTextId, the same id CardListBinding uses for its title, not from an
     * id in the cardDetail group like the other fields here.
     */
    @NonNull
    public final TextView footer;

    /**
     * Private, so instances come only from bind, which has already null-checked every reference it
     * passes in.
     */
    private CardDetailBinding(
            @NonNull CardView root,
            @NonNull TextView title,
            @NonNull TextView subtitle,
            @NonNull TextView caption,
            @NonNull ImageView icon,
            @NonNull LinearLayout container,
            @NonNull TextView detail,
            @NonNull TextView footer
    ) {
        this.root = root;
        this.title = title;
        this.subtitle = subtitle;
        this.caption = caption;
        this.icon = icon;
        this.container = container;
        this.detail = detail;
        this.footer = footer;
    }

    @NonNull
    public static CardDetailBinding bind(@NonNull View view) {
        // The single id variable is reassigned before each lookup so the failure message names
        // exactly the id that was missing; getResourceName turns the int into a readable resource
        // name of the form package:type/entry.
        int id = ViewIds.cardDetailTitleId;
        TextView title = ViewFinder.findView(view, id);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = ViewIds.cardDetailSubtitleId;
        TextView subtitle = ViewFinder.findView(view, id);
        if (subtitle == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = ViewIds.cardDetailCaptionId;
        TextView caption = ViewFinder.findView(view, id);
        if (caption == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = ViewIds.cardDetailIconId;
        ImageView icon = ViewFinder.findView(view, id);
        if (icon == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = ViewIds.cardDetailContainerId;
        LinearLayout container = ViewFinder.findView(view, id);
        if (container == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = ViewIds.cardDetailDetailId;
        TextView detail = ViewFinder.findView(view, id);
        if (detail == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = ViewIds.cardTextId;
        TextView footer = ViewFinder.findView(view, id);
        if (footer == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // The cast comes after all seven lookups, so a layout whose children are all present but
        // whose root is not a CardView throws ClassCastException here.
        return new CardDetailBinding((CardView) view, title, subtitle, caption, icon, container, detail, footer);
    }

    @NonNull
    public static CardDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed as false so the inflater uses parent only to build layout
        // parameters and returns the inflated layout root itself; attaching is done below so bind
        // always receives that root rather than the parent.
        View view = inflater.inflate(LayoutIds.cardDetail, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
