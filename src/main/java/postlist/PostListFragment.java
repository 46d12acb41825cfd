/*
 * Shows a paged list of posts inside a NestedScrollView with swipe-to-refresh. onCreateView
 * injects the presenter, binds views and reads the arguments, which choose the list type and start
 * the first fetch. The presenter answers through showPosts or showCategoryWithBanners, and both
 * move the work onto the UI thread. Scrolling to the bottom increments page and fetches again. The
 * loadingNextPage and hasMore flags gate this paging, and a refresh resets everything to page 1.
 */
package postlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;

import base.BaseFragment;

import app.common.PostType;
import app.feed.adapter.PostAdapter;
import app.listpost.ListPostDisplay;
import app.listpost.ListPostView;
import app.ui.binding.RefreshList3Binding;

import di2.DaggerAppComponent;

import org.greenrobot.eventbus.Subscribe;
import logging.Logger;

import java.util.ArrayList;
import java.util.List;

import res.Colors;
import resources.GlideDefaults;

import cydeVel.NetworkModule;

import org.greenrobot.eventbus.ThreadMode;

import modules.ActivityModule;

import rs.belnerel.core.api.models.response.banner.MobileBannerModel;
import rs.belnerel.core.ui.activities.base.BaseActivity;
import rs.belnerel.home.api.models.response.categories.CategoryModel;

import events.BookmarksChangedEvent;

import app.utils.PlacementKeys;

public class PostListFragment
        extends BaseFragment
        implements
            ListPostDisplay,
            NestedScrollView.OnScrollChangeListener,
            SwipeRefreshLayout.OnRefreshListener {

    /**
     * Package-private so the members injector in this package can assign it.
     */
    ListPostView presenter;
    private PostAdapter postAdapter;
    private RecyclerView recyclerView;
    private PostType postListType;
    private ProgressBar loadingBar;
    private ProgressBar moreLoadingBar;
    private CategoryModel category = null;
    /**
     * Handed to PostAdapter and changed in place, followed by notifyDataSetChanged.
     */
    private ArrayList posts = new ArrayList();
    private ImageView banner;
    private SwipeRefreshLayout swipeRefresh;

    /**
     * Starts true so scroll paging stays blocked until the first page has been shown.
     */
    private boolean loadingNextPage = true;
    private boolean hasMore = true;
    /**
     * 1-based, and loadArguments resets it to 1.
     */
    private int page = 1;

    private NestedScrollView scrollView;
    private RefreshList3Binding binding;

    private void showContent() {
        // The hide is posted to the refresh layout only when it is refreshing; HideRefreshRunnable
        // then calls setRefreshing(false).
        if(swipeRefresh.isRefreshing()){
            swipeRefresh.post(new HideRefreshRunnable(this));
        }

        loadingBar.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
    }

    private void loadCategoryPosts(){
        try {
            // Without a category nothing is fetched, and any exception from the fetch is logged
            // instead of thrown.
            if (category != null) {
                presenter.fetchCategoryPosts(page, category.getId());
            }
        } catch (Exception ex) {
            Logger.error(ex);
        }
    }

    private void refreshPosts() {
        postAdapter.notifyDataSetChanged();
    }

    /**
     * Page 1 replaces the list and scrolls to the top, while later pages append. For example, an
     * empty page 3 leaves the posts unchanged but still stores hasMore and hides both bars.
     */
    private void showPosts(boolean more, List pagePosts) {
        hasMore = more;
             if (page == 1) {
                 posts.clear();
                 posts.addAll(pagePosts);
                 scrollView.smoothScrollTo(0, 0);
             } else if (pagePosts.size() > 0) {
                 posts.addAll(pagePosts);
             }

             loadingBar.setVisibility(View.GONE);
             moreLoadingBar.setVisibility(View.GONE);
             // The list only becomes visible when it holds at least one post.
             if (posts.size() > 0) {
                 scrollView.setVisibility(View.VISIBLE);
             }

            postAdapter.notifyDataSetChanged();
            // Clearing this flag lets onScrollChange request the next page.
            loadingNextPage = false;
            showContentAsync();
    }

    private void setupRecyclerView() {
        postAdapter = new PostAdapter(posts, getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(postAdapter);
    }

    private void setupRecyclerViewAsync() {
        // Checked first because requireActivity throws when the fragment is not attached.
        if (isAdded()) {
            requireActivity().runOnUiThread(this::setupRecyclerView);
        }
    }

    /**
     * The binding must already be inflated. Since onCreateView runs on the main thread,
     * runOnUiThread runs setupRecyclerView at once, so postAdapter exists before loadArguments
     * starts a fetch.
     */
    private void bindViews() {
        banner = binding.icon;
        swipeRefresh = binding.refreshLayout;
        scrollView = binding.scrollView;
        recyclerView = binding.list;
        loadingBar = binding.header.getRootBar();
        moreLoadingBar = binding.toolbarSection.getRootBar();
        scrollView.setOnScrollChangeListener(this);
        setupRecyclerViewAsync();
    }

    /**
     * Static accessors used by HideRefreshRunnable and by the anonymous banner Runnable.
     */
    static ImageView getBanner(PostListFragment fragment) {
        return fragment.banner;
    }

    static SwipeRefreshLayout getSwipeRefresh(PostListFragment fragment) {
        return fragment.swipeRefresh;
    }

    /**
     * Resets to page 1 with an empty list. Nothing loads unless the arguments carry a list type;
     * the category is optional.
     */
    private void loadArguments() {
        page = 1;
        posts.clear();
        if (getArguments() != null && getArguments().getSerializable("listPostTypeKey") != null) {
            postListType = (PostType) getArguments().getSerializable("listPostTypeKey");
            if (getArguments().getParcelable("categoryModelKey") != null) {
                category = getArguments().getParcelable("categoryModelKey");
            }
            dispatchPostLoad();
        }
    }

    private void dispatchPostLoad() {
        // A type that matches no case loads nothing.
        switch (postListType) {
            case POST:
                loadCategoryPostsAsync();
                break;
            case LATEST_POST:
                loadLatestPosts();
                break;
            case SPECIAL:
                loadSpecialPosts();
                break;
        }
    }

    private void setupSwipeRefresh() {
        swipeRefresh.setColorSchemeColors(getResources().getColor(Colors.primary));
        swipeRefresh.setOnRefreshListener(this);
    }

    @Override
    public void showPosts(List posts, boolean hasMore) {
        // Presenter callback that hops to the UI thread and calls the private overload, which
        // takes its arguments in the opposite order.
        if (isAdded()) {
            requireActivity().runOnUiThread(() -> showPosts(hasMore, posts));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = RefreshList3Binding.inflate(inflater, container,false);
        setHasOptionsMenu(true);
        // The presenter has to be injected here, before loadArguments calls it.
        DaggerAppComponent
                .builder()
                .setActivityModule(new ActivityModule(getContext()))
                .setViewModule(new NetworkModule(this))
                .build()
                .inject(this);
        bindViews();
        // Runs after bindViews, because it uses swipeRefresh.
        setupSwipeRefresh();
        loadArguments();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    @Override
    public void showCategoryWithBanners(List posts, List banners, boolean hasMore) {
        // Returns early when the fragment is detached, since there is no activity to post to.
        if (!isAdded() || getActivity() == null) { return; }
        getActivity().runOnUiThread(new Runnable() {
           @Override
           public void run() {
               // Calls the public overload, which posts to the UI thread again before the list
               // updates.
               showPosts(posts, hasMore);
               if (banners != null && banners.size() > 0) {
                   for (MobileBannerModel banner : (List<MobileBannerModel>)banners) {
                      // Only top-placement banners are used. All of them share one ImageView, so
                      // each match overwrites the previous image request and click listener.
                      if (banner.getPositionId().equals(PlacementKeys.top)) {
                          if (isAdded()) {
                              Glide
                                  .with(requireActivity())
                                  .load(banner.getImage())
                                  .placeholder(GlideDefaults.placeholder)
                                  .into(getBanner(PostListFragment.this));
                          }
                          getBanner(PostListFragment.this).setOnClickListener((View v) -> {
                              onBannerClicked(banner, v);
                          });

                          getBanner(PostListFragment.this).setVisibility(View.VISIBLE);
                      }
                   }
               }
           }

            // Assumes the host activity is a BaseActivity and opens the banner's URL through it.
            private void onBannerClicked(MobileBannerModel model, View v) {
                ((BaseActivity) getActivity()).openUrl( model.getUrl() );
            }
        });
    }

    public void showContentAsync() {
        if(isAdded()){
            requireActivity().runOnUiThread(this::showContent);
        }
    }

    @Override
    public void onRefresh() {
        // Hidden until the reloaded page arrives; showContent and showPosts make it visible again.
        scrollView.setVisibility(View.GONE);
        loadArguments();
    }

    @Override
    public void showError(String error) {
        showMessage(error);
    }

    // Loads the next page once the list is scrolled to its bottom.
    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Fires only when the last child's bottom exactly equals the height plus scrollY, for
        // example 2400 − (800 + 1600) = 0. It also requires that no load is pending and that more
        // pages exist.
        if ((v.getChildAt(v.getChildCount() - 1).getBottom() - (v.getHeight() + v.getScrollY()) == 0) && !loadingNextPage && hasMore) {
                moreLoadingBar.setVisibility(View.VISIBLE);
                // Set before dispatching so that further scroll events cannot request the same
                // page again.
                loadingNextPage = true;
                page += 1;
            dispatchPostLoad();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangedBookmarksEvent(BookmarksChangedEvent event) {
        // Redraws the existing rows so they reflect the changed bookmarks, without fetching
        // anything.
        if (isAdded()) {
            requireActivity().runOnUiThread(this::refreshPosts);
        }
    }

    /**
     * Category posts are fetched through a UI-thread hop, while latest and special posts call the
     * presenter directly on the current thread.
     */
    public void loadCategoryPostsAsync() {
        if(isAdded()){
            requireActivity().runOnUiThread(this::loadCategoryPosts);
        }
    }

    public void loadLatestPosts() {
        presenter.fetchLatestPosts(page);
    }

    public void loadSpecialPosts() {
        presenter.fetchSpecialPosts(page);
    }
}
