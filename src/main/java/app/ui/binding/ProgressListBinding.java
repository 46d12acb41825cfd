/*
 * Binds a linear layout holding a progress bar, a scroll view, a list and a nested empty-state
 * binding. inflate builds the tree, optionally attaches it, and passes it to bind. bind resolves
 * the children by id in order and throws naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import res.LayoutIds;
import res.ViewIds;
import views.ViewFinder;

public final class ProgressListBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ToolbarBinding emptyState;

  private ProgressListBinding(@NonNull LinearLayout root, @NonNull ProgressBar progressBar,
      @NonNull NestedScrollView scrollView, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout contentLayout, @NonNull ToolbarBinding emptyState) {
    this.root = root;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.contentLayout = contentLayout;
    this.emptyState = emptyState;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProgressListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so no parent layout parameters are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.progressList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    // Each lookup first stores its id, so at the break id identifies the missing view. For
    // example, with the progress bar and scroll view present but no list, the message names
    // ViewIds.listRecycler.
    missingId: {
      id = ViewIds.listProgress;
      ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.listScroll;
      NestedScrollView scrollView = (NestedScrollView) ViewFinder.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.listRecycler;
      RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // contentLayout is the root itself rather than a child, so it is the same object as
      // getRoot() and never causes a missing-id break.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = ViewIds.emptyState;
      View emptyState = ViewFinder.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      // The empty-state view is wrapped by ToolbarBinding.bind, and any exception from that call
      // leaves this method.
      ToolbarBinding binding_emptyState = ToolbarBinding.bind(emptyState);

      return new ProgressListBinding((LinearLayout) rootView, progressBar, scrollView, recyclerView,
          contentLayout, binding_emptyState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
