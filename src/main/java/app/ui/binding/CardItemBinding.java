/*
 * Wraps the inflated card_item layout in an object holding typed references to its title, cover
 * image, subtitle, action button, price and date views. inflate builds the tree from
 * LayoutIds.card_item and passes it to bind. bind checks each child with ViewFinder.find in turn
 * and constructs the instance only after all six are found; the first null lookup throws with that
 * id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import res.LayoutIds;
import res.ViewIds;
import views.ViewFinder;
public final class CardItemBinding {
    /**
     * Same object as cardContainer; both are the root view cast to CardView.
     */
    private final CardView root;
    public final TextView titleText;
    public final ImageView coverImage;
    public final CardView cardContainer;
    public final TextView subtitleText;
    public final Button actionButton;
    public final TextView priceText;
    public final TextView dateText;

    private CardItemBinding(CardView root, TextView titleText, ImageView coverImage,
            CardView cardContainer, TextView subtitleText, Button actionButton, TextView priceText,
            TextView dateText) {
        this.root = root;
        this.titleText = titleText;
        this.coverImage = coverImage;
        this.cardContainer = cardContainer;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
        this.priceText = priceText;
        this.dateText = dateText;
    }

    public CardView getRoot() {
        return root;
    }

    /**
     * The view is inflated against parent without attaching, then added with addView only when
     * attachToParent is true, so a null parent works only with attachToParent false.
     */
    public static CardItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.card_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Fails with NullPointerException naming the first missing id in lookup order; for example, it
     * names coverImage when both coverImage and dateText are absent. Fails with ClassCastException
     * if a found view or the root is of another type.
     */
    public static CardItemBinding bind(View rootView) {
        int id;
        View titleView = ViewFinder.find(rootView, ViewIds.titleText);
        if (titleView != null) {
            TextView titleText = (TextView) titleView;
            View coverView = ViewFinder.find(rootView, ViewIds.coverImage);
            if (coverView != null) {
                ImageView coverImage = (ImageView) coverView;
                // The root cast happens only after title and cover are found, so a non-CardView
                // root is reported only if those two lookups succeed.
                CardView cardContainer = (CardView) rootView;
                View subtitleView = ViewFinder.find(rootView, ViewIds.subtitleText);
                if (subtitleView != null) {
                    TextView subtitleText = (TextView) subtitleView;
                    View actionView = ViewFinder.find(rootView, ViewIds.actionButton);
                    if (actionView != null) {
                        Button actionButton = (Button) actionView;
                        View priceView = ViewFinder.find(rootView, ViewIds.priceText);
                        if (priceView != null) {
                            TextView priceText = (TextView) priceView;
                            View dateView = ViewFinder.find(rootView, ViewIds.dateText);
                            if (dateView != null) {
                                TextView dateText = (TextView) dateView;
                                return new CardItemBinding((CardView) rootView, titleText, coverImage,
                                        cardContainer, subtitleText, actionButton, priceText, dateText);
                            }
                            // Reached when dateText is the only missing view; each else below
                            // records the id of the check that failed so the single throw can name
                            // it.
                            id = ViewIds.dateText;
                        } else {
                            id = ViewIds.priceText;
                        }
                    } else {
                        id = ViewIds.actionButton;
                    }
                } else {
                    id = ViewIds.subtitleText;
                }
            } else {
                id = ViewIds.coverImage;
            }
        } else {
            id = ViewIds.titleText;
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
