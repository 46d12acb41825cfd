/*
 * Supplies ViewPager2 with fragments held in a list that grows through addFragment. createFragment
 * returns the stored instance at a position, and the item count is however many fragments have
 * been added when the pager asks.
 */
package pager;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

import rs.belnerel.core.ui.activities.MainActivity;

public class FragmentListAdapter extends FragmentStateAdapter {

    private final List fragments = new ArrayList<>();

    public FragmentListAdapter(MainActivity activity) {
        super(activity);
    }

    @Override
    public Fragment createFragment(int position) {
        return (Fragment) fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    public void addFragment(Fragment fragment){
        this.fragments.add(fragment);
    }
}
