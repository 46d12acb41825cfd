/*
 * Binds a coordinator layout holding a tab strip, a pager and a nested empty-state binding. The
 * single-argument inflate delegates with no parent and no attaching. bind resolves the tabs, then
 * the pager, then the empty-state view, binding the last through ToolbarBinding. It throws with
 * the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import res.LayoutIds;
import res.ViewIds;
import views.ViewFinder;

public final class TabsPagerBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final ToolbarBinding emptyState;

  private TabsPagerBinding(@NonNull CoordinatorLayout root, @NonNull CoordinatorLayout coordinator,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 pager, @NonNull ToolbarBinding emptyState) {
    this.root = root;
    this.coordinator = coordinator;
    this.tabLayout = tabLayout;
    this.pager = pager;
    this.emptyState = emptyState;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static TabsPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabsPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach false, so it only lends layout parameters. Attaching happens by
    // hand below and requires parent to be non-null.
    View root = inflater.inflate(LayoutIds.tabsPager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabsPagerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      // coordinator is the root view itself, cast before any lookup, so it equals getRoot(). A
      // root of another type fails with ClassCastException rather than the missing-view message.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;
      id = ViewIds.tabLayout;
      TabLayout tabLayout = (TabLayout) ViewFinder.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ViewIds.tabsPager;
      ViewPager2 pager = (ViewPager2) ViewFinder.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = ViewIds.emptyState;
      View emptyState = ViewFinder.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      ToolbarBinding binding_emptyState = ToolbarBinding.bind(emptyState);

      return new TabsPagerBinding((CoordinatorLayout) rootView, coordinator, tabLayout, pager,
          binding_emptyState);
    }
    // For example, if the tab layout is found but the pager is not, id still holds
    // ViewIds.tabsPager and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
