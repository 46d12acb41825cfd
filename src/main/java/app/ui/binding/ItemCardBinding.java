/*
 * Wraps the item_card layout's view tree with typed references to its icon, confirm button, title
 * and subtitle, so callers need no lookups of their own. inflate builds the tree and hands it to
 * bind. bind checks each child in a fixed order and throws on the first missing one, so a returned
 * binding has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import res.LayoutIds;
import res.ViewIds;
import views.ViewFinder;

public final class ItemCardBinding {
    /**
     * The inflated top view; bind passes the same object again as cardLayout.
     */
    private final RelativeLayout root;

    public final ImageView iconView;

    public final Button confirmButton;

    public final TextView titleView;

    public final TextView subtitleView;

    public final RelativeLayout cardLayout;

    private ItemCardBinding(@NonNull RelativeLayout root, @NonNull ImageView iconView,
            @NonNull Button confirmButton, @NonNull TextView titleView,
            @NonNull TextView subtitleView, @NonNull RelativeLayout cardLayout) {
        this.root = root;
        this.iconView = iconView;
        this.confirmButton = confirmButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.cardLayout = cardLayout;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout params here; attaching happens below when asked, and a true
        // flag with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(LayoutIds.item_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCardBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before the lookup, so when one returns null and control drops
        // out of the labelled block, id names the missing view.
        missingId: {
            id = ViewIds.card_icon;
            ImageView iconView = ViewFinder.find(rootView, id);
            if (iconView != null) {
                id = ViewIds.card_confirm_button;
                Button confirmButton = ViewFinder.find(rootView, id);
                if (confirmButton != null) {
                    id = ViewIds.card_title;
                    TextView titleView = ViewFinder.find(rootView, id);
                    if (titleView != null) {
                        id = ViewIds.card_subtitle;
                        TextView subtitleView = ViewFinder.find(rootView, id);
                        if (subtitleView != null) {
                            // A root that is not a RelativeLayout throws ClassCastException here,
                            // and only after all four lookups succeed.
                            return new ItemCardBinding((RelativeLayout) rootView, iconView, confirmButton, titleView, subtitleView, (RelativeLayout) rootView);
                        }
                    }
                }
            }
        }
        // Example: a card without a subtitle leaves id as card_subtitle, and getResourceName puts
        // that resource's full name in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
