/*
 * Feeds ViewPager2 from a caller-supplied list of TabPageModel entries. createFragment casts the
 * entry at the position and returns its fragment, and the item count is the list size.
 */
package pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

import rs.belnerel.core.ui.adapters.models.TabPageModel;

public class TabPagerAdapter extends FragmentStateAdapter {

    private List tabs = new ArrayList<>();

    public TabPagerAdapter(FragmentActivity fragmentActivity, List tabs) {
        super(fragmentActivity);
        // Replaces the empty default list with the caller's list itself, so the caller's list is
        // what gets indexed.
        this.tabs = tabs;
    }

    @Override
    public Fragment createFragment(int position) {
        return( (TabPageModel)tabs.get(position)).getFragment();
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }
}
