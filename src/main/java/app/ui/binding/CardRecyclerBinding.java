/*
 * Inflates or wraps a card layout and resolves its list and title child views into final fields,
 * so callers reach them without repeated lookups. inflate creates the view tree and hands it to
 * bind. bind checks each required child in a fixed order and fails with the resource name of the
 * first one that is absent.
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

public final class CardRecyclerBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleView;

  private CardRecyclerBinding(@NonNull CardView root, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleView) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  @NonNull
  public static CardRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching, so parent only supplies layout
    // parameters and attaching is done below by hand. When attachToParent is true, parent must not
    // be null.
    View root = inflater.inflate(LayoutIds.cardRecycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardRecyclerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      id = ViewIds.cardRecycler;
      RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.cardTitle;
      TextView titleView = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new CardRecyclerBinding((CardView) rootView, recyclerView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
