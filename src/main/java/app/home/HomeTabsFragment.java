/*
 * Builds the home screen's tab pager, where each page is the home feed, the weekly list or a
 * category's post list. onCreateView binds the views and loads categories. buildTabs then fills
 * the static tabPages list, which setupViewPager hands to a new pager adapter and which the static
 * bindTabTitle reads for tab titles. When the activity has saved category ids, tabs follow that
 * order and any unlisted categories are appended. Otherwise the home tab, the weekly tab and then
 * every category appear in load order. A tab category update event rebuilds the pager over the
 * existing tabPages.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import pager.TabPagerAdapter;

import postlist.PostListFragment;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import base.BaseFragment;

import app.common.PostType;

import app.ui.binding.TabPagerBinding;

import org.greenrobot.eventbus.Subscribe;
import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

import rs.belnerel.core.ui.activities.base.BaseActivity;
import rs.belnerel.core.ui.adapters.models.TabPageModel;
import rs.belnerel.home.api.models.response.categories.CategoryModel;

import events.TabCategoryUpdatedEvent;

import obvoTor.ObvoTorListFragment;

public class HomeTabsFragment extends BaseFragment {

    /**
     * Raw list of CategoryModel entries, cast on each read and filled by loadCategories.
     */
    private ArrayList categories = new ArrayList();
    private TabPagerAdapter pagerAdapter;
    /**
     * Kept so the previous mediator can be detached when the pager is rebuilt.
     */
    private TabLayoutMediator mediator;

    private TabLayout tabLayout;
    private ViewPager2 viewPager;
    private TabPagerBinding binding;

    private void loadCategories() {
        // When the fragment is detached, the category list is left unchanged and the call chain on
        // requireActivity() runs instead.
        if (isAdded() && getActivity() != null) {
            categories = getCategories();
        } else {
            requireActivity().getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * Static, so it reads the shared tabPages. The mediator calls it once for each tab with that
     * tab's page position.
     */
    private static void bindTabTitle(TabLayout.Tab tab, int position) {
        tab.setText(tabPages.get(position).getTitle());
    }

    private void buildTabs() {
        // Cleared first so that rebuilding never duplicates tabs.
        tabPages.clear();
        ArrayList<Integer> addedBlocks = new ArrayList<>();
        boolean shouldAdd = false;

        if (isAdded() && ((BaseActivity) requireActivity()).hasCategories()) {
            // Example: ids [5, 0, 9] with loaded categories 3, 5 and 7 give the tabs 5, Home, 3,
            // 7. Id 9 matches no loaded category and is skipped, and there is no weekly tab
            // because -1 is absent.
            for (Integer categoryId : (ArrayList<Integer>) ((BaseActivity) requireActivity()).getCategoryIds()) {
                // An id of 0 yields the home tab, -1 the weekly tab.
                if (categoryId == 0) {
                    tabPages.add(new TabPageModel(
                            getTranslations().getmHomeFragmentTitleCategoryTabTitle(),
                            new HomeFragment(),
                            0));
                } else if (categoryId == -1) {
                    tabPages.add(new TabPageModel(
                            getTranslations().getmWeeklyText(),
                            new ObvoTorListFragment(),
                            -1));
                } else {
                    // The break means only the first loaded category with a matching id becomes a
                    // tab.
                    for (Object category : categories) {
                        CategoryModel categoryModel = (CategoryModel) category;
                        if (categoryModel.getId() == categoryId) {
                            Fragment fragment = new PostListFragment();
                            Bundle bundle = new Bundle();
                            // Each category page receives its model and the POST list type under
                            // these argument keys.
                            bundle.putParcelable("categoryModelKey", categoryModel);
                            bundle.putSerializable("listPostTypeKey", PostType.POST);

                            addedBlocks.add(categoryModel.getId());
                            fragment.setArguments(bundle);

                            tabPages.add(new TabPageModel(
                                    categoryModel.getTitle(), fragment, categoryModel.getId()));

                            break;
                        }
                    }
                }
            }

            // Appends the loaded categories whose id is not in the saved order, keeping their load
            // order.
            for (Object category : categories) {
                CategoryModel categoryModel = (CategoryModel) category;
                shouldAdd = true;

                for (Integer categoryId : (ArrayList<Integer>) ((BaseActivity) requireActivity()).getCategoryIds()) {
                    if (categoryModel.getId() == categoryId) {
                        shouldAdd = false;
                    }
                }

                if (shouldAdd) {
                    Fragment fragment = new PostListFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("categoryModelKey", categoryModel);
                    bundle.putSerializable("listPostTypeKey", PostType.POST);

                    addedBlocks.add(categoryModel.getId());
                    fragment.setArguments(bundle);

                    tabPages.add(new TabPageModel(
                            categoryModel.getTitle(), fragment, categoryModel.getId()));
                }
            }
        } else {
            // Without saved ids, the home and weekly tabs always come first, followed by every
            // loaded category.
            tabPages.add(new TabPageModel(
                    getTranslations().getmHomeFragmentTitleCategoryTabTitle(),
                    new HomeFragment(),
                    0));

            tabPages.add(new TabPageModel(
                    getTranslations().getmWeeklyText(),
                    new ObvoTorListFragment(),
                    -1));

            for (Object category : categories) {
                CategoryModel categoryModel = (CategoryModel) category;
                Fragment fragment = new PostListFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("categoryModelKey", categoryModel);
                bundle.putSerializable("listPostTypeKey", PostType.POST);

                addedBlocks.add(categoryModel.getId());
                fragment.setArguments(bundle);

                tabPages.add(new TabPageModel(
                        categoryModel.getTitle(), fragment, categoryModel.getId()));
            }
        }

        setupViewPager();
    }

    private void setupViewPager() {
        // Skipped while the fragment is detached, leaving the pager as it was.
        if (isAdded() && getActivity() != null) {
            pagerAdapter = new TabPagerAdapter(getActivity(), tabPages);
            viewPager.setAdapter(pagerAdapter);
            // Swiping is turned off, so pages change only through the tabs.
            viewPager.setUserInputEnabled(false);

            // The earlier mediator is detached first, so its callbacks do not pile up.
            if (mediator != null) mediator.detach();
            // The tab bar is shown only after the mediator is attached and titles come from
            // bindTabTitle.
            mediator = new TabLayoutMediator(tabLayout, viewPager, HomeTabsFragment::bindTabTitle);
            mediator.attach();
            tabLayout.setVisibility(View.VISIBLE);
        }
    }

    private void bindViews() {
        tabLayout = binding.tabLayout;
        viewPager = binding.pager;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = TabPagerBinding.inflate(inflater, container, false);

        // Emptied before loading so the list holds only what loadCategories sets for this view.
        categories.clear();
        bindViews();
        // Categories are loaded before buildTabs, which reads them and finishes by configuring the
        // views bound just above.
        loadCategories();
        buildTabs();

        return binding.getRoot();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateTabCategoryEvent(TabCategoryUpdatedEvent event) {
        // Recreates the adapter and mediator over the current tabPages; the tab list itself is not
        // rebuilt here.
        setupViewPager();
    }
}
