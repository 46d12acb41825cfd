/*
 * Wraps the inflated tab_pager layout, giving typed access to a TabLayout and a ViewPager2 under a
 * LinearLayout root. bind casts the root first, then looks up tabLayout and pager with
 * ViewFinder.find. It throws with the resource name of the first one that returns null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import res.LayoutIds;
import res.ViewIds;
import views.ViewFinder;
public final class TabPagerBinding {
    private final LinearLayout root;
    public final LinearLayout contentLayout;
    public final TabLayout tabLayout;
    public final ViewPager2 pager;

    private TabPagerBinding(LinearLayout root, LinearLayout contentLayout, TabLayout tabLayout,
            ViewPager2 pager) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.tabLayout = tabLayout;
        this.pager = pager;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static TabPagerBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.tab_pager, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static TabPagerBinding bind(View rootView) {
        int id;
        // The root is cast before any lookup, so a non-LinearLayout root throws ClassCastException
        // even when both children are present; the same object then fills both root and
        // contentLayout.
        LinearLayout contentLayout = (LinearLayout) rootView;
        View tabLayoutView = ViewFinder.find(rootView, ViewIds.tabLayout);
        if (tabLayoutView != null) {
            TabLayout tabLayout = (TabLayout) tabLayoutView;
            View pagerView = ViewFinder.find(rootView, ViewIds.pager);
            if (pagerView != null) {
                ViewPager2 pager = (ViewPager2) pagerView;
                return new TabPagerBinding(contentLayout, contentLayout, tabLayout, pager);
            }
            // Reached when tabLayout was found but pager was not; the else branch covers a missing
            // tabLayout, which is checked first.
            id = ViewIds.pager;
        } else {
            id = ViewIds.tabLayout;
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
