/*
 * Binds a CardView layout holding a title text and a RecyclerView list. bind finds the title under
 * ViewIds.cardTextId and the list under ViewIds.cardListId, throws a NullPointerException naming
 * the first that is missing, then casts the root to CardView; inflate supplies that root from
 * LayoutIds.cardList.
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
public final class CardListBinding {
    @NonNull
    private final CardView root;

    @NonNull
    public final TextView title;

    /**
     * Only the reference is held; bind sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView list;

    private CardListBinding(@NonNull CardView root, @NonNull TextView title, @NonNull RecyclerView list) {
        this.root = root;
        this.title = title;
        this.list = list;
    }

    @NonNull
    public static CardListBinding bind(@NonNull View view) {
        // Same id as the footer in CardDetailBinding, so both bindings read a view declared under
        // ViewIds.cardTextId.
        int id = ViewIds.cardTextId;
        TextView title = ViewFinder.findView(view, id);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = ViewIds.cardListId;
        RecyclerView list = ViewFinder.findView(view, id);
        if (list == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return new CardListBinding((CardView) view, title, list);
    }

    @NonNull
    public static CardListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.cardList, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
