/*
 * Binds a coordinator layout that holds a pager, a bottom navigation view and a nested nav bar
 * binding. The short inflate overload delegates with no parent and no attaching. bind then looks
 * up each child in order and binds the nav bar child through its own binding class. It throws with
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

import com.google.android.material.bottomnavigation.BottomNavigationView;

import res.LayoutIds;
import res.ViewIds;
import views.ViewFinder;

public final class MainNavBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final RelativeImageTextBinding navBar;

  private MainNavBinding(@NonNull CoordinatorLayout root, @NonNull CoordinatorLayout coordinator,
      @NonNull ViewPager2 pager, @NonNull BottomNavigationView bottomNav,
      @NonNull RelativeImageTextBinding navBar) {
    this.root = root;
    this.coordinator = coordinator;
    this.pager = pager;
    this.bottomNav = bottomNav;
    this.navBar = navBar;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static MainNavBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout parameters from a parent, and
    // attachToParent false skips the addView that would need one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.mainNav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainNavBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      // coordinator is the root view cast, not a child lookup, so it and getRoot() refer to the
      // same object. This cast runs before any id is set, so a wrong root type fails with
      // ClassCastException.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;
      id = ViewIds.navPager;
      ViewPager2 pager = (ViewPager2) ViewFinder.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = ViewIds.bottomNav;
      BottomNavigationView bottomNav =
          (BottomNavigationView) ViewFinder.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = ViewIds.navBar;
      View navBar = ViewFinder.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }
      // The nav bar child is bound only after the pager and bottom navigation were found, and an
      // exception from the nested bind ends this method.
      RelativeImageTextBinding binding_navBar = RelativeImageTextBinding.bind(navBar);

      return new MainNavBinding((CoordinatorLayout) rootView, coordinator, pager, bottomNav,
          binding_navBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
