/*
 * Wraps the inflated card_detail2 layout in an object whose final fields hold typed references to
 * its required child views and nested row bindings. inflate creates the view tree from
 * LayoutIds.card_detail2 and hands it to bind. bind looks up each child with ViewFinder.find in a
 * fixed order, then either casts it or passes it to that nested binding's own bind. The instance
 * is constructed only once every lookup has succeeded; a lookup that returns null ends the chain
 * and throws with that id's resource name. The fields are set once in the private constructor, so
 * a binding describes one view tree for its whole life.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import res.LayoutIds;
import res.ViewIds;
import views.ViewFinder;
public final class CardDetail2Binding {
    /**
     * Held privately and exposed through getRoot; it is the same object as cardView, since both
     * come from casting rootView.
     */
    private final CardView root;
    public final HeaderBinding leadingBinding;
    public final ImageRowBinding imageBinding;
    public final IconRow2Binding ratingBinding;
    public final ImageView thumbnail;
    public final CardView cardView;
    public final ImageView badgeImage;
    public final ImageView shareImage;
    public final TextView nameText;
    public final TextView descriptionText;
    public final LinearImageLayoutBinding footerBinding;

    private CardDetail2Binding(CardView root, HeaderBinding leadingBinding,
            ImageRowBinding imageBinding, IconRow2Binding ratingBinding, ImageView thumbnail,
            CardView cardView, ImageView badgeImage, ImageView shareImage, TextView nameText,
            TextView descriptionText, LinearImageLayoutBinding footerBinding) {
        this.root = root;
        this.leadingBinding = leadingBinding;
        this.imageBinding = imageBinding;
        this.ratingBinding = ratingBinding;
        this.thumbnail = thumbnail;
        this.cardView = cardView;
        this.badgeImage = badgeImage;
        this.shareImage = shareImage;
        this.nameText = nameText;
        this.descriptionText = descriptionText;
        this.footerBinding = footerBinding;
    }

    public CardView getRoot() {
        return root;
    }

    /**
     * The inflater gets parent while attach is set to false, so it can build layout params suited
     * to parent without adding the view. The view is then added by hand only when attachToParent
     * is true, so parent must be non-null in that case because addView is called on it.
     */
    public static CardDetail2Binding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.card_detail2, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Throws NullPointerException naming the first required id that finds no view. Throws
     * ClassCastException if a found view, or rootView itself, is not the type its field declares.
     */
    public static CardDetail2Binding bind(View rootView) {
        // Holds the id of the lookup that failed; each failing branch assigns it exactly once, and
        // the throw at the end reads it, so every path reaching the throw must set it.
        int id;
        View leadingView = ViewFinder.find(rootView, ViewIds.leadingBinding);
        if (leadingView != null) {
            HeaderBinding leadingBinding = HeaderBinding.bind(leadingView);
            View imageRowView = ViewFinder.find(rootView, ViewIds.imageBinding);
            if (imageRowView != null) {
                ImageRowBinding imageBinding = ImageRowBinding.bind(imageRowView);
                View ratingView = ViewFinder.find(rootView, ViewIds.ratingBinding);
                if (ratingView != null) {
                    IconRow2Binding ratingBinding = IconRow2Binding.bind(ratingView);
                    View thumbnailView = ViewFinder.find(rootView, ViewIds.thumbnail);
                    if (thumbnailView != null) {
                        ImageView thumbnail = (ImageView) thumbnailView;
                        // The root is cast here, after the thumbnail lookup, so a root that is not
                        // a CardView fails only once the first four lookups have passed.
                        CardView cardView = (CardView) rootView;
                        View badgeImageView = ViewFinder.find(rootView, ViewIds.badgeImage);
                        if (badgeImageView != null) {
                            ImageView badgeImage = (ImageView) badgeImageView;
                            View shareImageView = ViewFinder.find(rootView, ViewIds.shareImage);
                            if (shareImageView != null) {
                                ImageView shareImage = (ImageView) shareImageView;
                                View nameTextView = ViewFinder.find(rootView, ViewIds.nameText);
                                if (nameTextView != null) {
                                    TextView nameText = (TextView) nameTextView;
                                    View descriptionTextView = ViewFinder.find(rootView, ViewIds.descriptionText);
                                    if (descriptionTextView != null) {
                                        TextView descriptionText = (TextView) descriptionTextView;
                                        View footerView = ViewFinder.find(rootView, ViewIds.footerBinding);
                                        // The instance is built only when all nine lookups have
                                        // succeeded; every earlier failure falls through the else
                                        // branches to the single throw.
                                        if (footerView != null) {
                                            LinearImageLayoutBinding footerBinding = LinearImageLayoutBinding.bind(footerView);
                                            return new CardDetail2Binding((CardView) rootView,
                                                    leadingBinding, imageBinding, ratingBinding, thumbnail,
                                                    cardView, badgeImage, shareImage, nameText, descriptionText,
                                                    footerBinding);
                                        }
                                        // Lookups run in a fixed order, so only the first missing
                                        // id is reported: with both nameText and footerBinding
                                        // absent, the chain stops at the nameText check and the
                                        // message names nameText.
                                        id = ViewIds.footerBinding;
                                    } else {
                                        id = ViewIds.descriptionText;
                                    }
                                } else {
                                    id = ViewIds.nameText;
                                }
                            } else {
                                id = ViewIds.shareImage;
                            }
                        } else {
                            id = ViewIds.badgeImage;
                        }
                    } else {
                        id = ViewIds.thumbnail;
                    }
                } else {
                    id = ViewIds.ratingBinding;
                }
            } else {
                id = ViewIds.imageBinding;
            }
        } else {
            id = ViewIds.leadingBinding;
        }
        // getResourceName turns the numeric id back into its package:type/entry name, so the
        // message shows which layout entry is missing rather than a bare number.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
