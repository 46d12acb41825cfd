/*
 * Binds a swipe-refresh layout that holds an empty-state text, a content layout, a scroll view and
 * a list. inflate builds the tree and hands it to bind. bind looks up the four children in a fixed
 * order and throws with the resource name of the first one not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import res.LayoutIds;
import res.ViewIds;
import views.ViewFinder;

public final class RefreshListBinding {
  @NonNull
  private final SwipeRefreshLayout root;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private RefreshListBinding(@NonNull SwipeRefreshLayout root, @NonNull TextView emptyText,
      @NonNull LinearLayout contentLayout, @NonNull NestedScrollView scrollView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout) {
    this.root = root;
    this.emptyText = emptyText;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public SwipeRefreshLayout getRoot() {
    return root;
  }

  @NonNull
  public static RefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false in the inflate call, so parent only supplies layout parameters. The addView
    // below then attaches, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.refreshList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    // id is reassigned before each lookup, so a break leaves it pointing at the absent view. If
    // the empty text and content layout exist but the scroll view does not, the message names
    // ViewIds.refreshScroll.
    missingId: {
      id = ViewIds.refreshEmptyText;
      TextView emptyText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = ViewIds.refreshContent;
      LinearLayout contentLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.refreshScroll;
      NestedScrollView scrollView = (NestedScrollView) ViewFinder.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.refreshRecycler;
      RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // refreshLayout is the root view cast, so it and getRoot() are the same SwipeRefreshLayout.
      // A root of another type fails here with ClassCastException.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      return new RefreshListBinding((SwipeRefreshLayout) rootView, emptyText, contentLayout, scrollView, recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
