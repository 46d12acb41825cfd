/*
 * Shows the home feed: posts, banners, a currency slider and an image of the day, with
 * pull-to-refresh and a floating banner that can be dismissed. onCreateView inflates the layout,
 * has Dagger inject the presenter, binds the views and asks the presenter for home data. The
 * presenter answers through showHome or showMessage, which move to the UI thread and either
 * rebuild the list in renderHome or just leave the loading state. renderHome fills a fresh adapter
 * in a fixed order and spreads content banners over several slots using one shared index.
 * Event-bus handlers redraw the list after bookmark changes and open banner links.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;

import base.BaseFragment;

import app.ui.binding.RefreshList2Binding;

import org.greenrobot.eventbus.Subscribe;
import java.util.ArrayList;
import java.util.List;

import res.Colors;
import resources.GlideDefaults;

import org.greenrobot.eventbus.ThreadMode;

import di.DaggerComponent;

import network.di.NetworkModule;

import modules.ActivityModule;

import home.mvp.HomePresenter;
import home.mvp.HomeView;

import rs.belnerel.core.api.models.response.banner.MobileBannerModel;
import rs.belnerel.core.api.models.response.post.BasePostModel;
import rs.belnerel.core.ui.activities.base.BaseActivity;
import rs.belnerel.core.ui.adapters.models.post.BigPostAdapterModel;
import rs.belnerel.core.ui.adapters.models.post.SmallPostAdapterModel;
import rs.belnerel.home.api.models.response.categories.CategoryModel;
import rs.belnerel.home.api.models.response.home.HomeModel;

import events.BookmarksChangedEvent;
import events.OpenBannerLinkEvent;

import app.feed.adapters.HomeFeedAdapter;

public class HomeFragment extends BaseFragment
        implements HomeView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Package-private so HomeFragmentInjector.injectPresenter can set it. It must be set before
     * loadData runs in onCreateView.
     */
    HomePresenter presenter;

    private HomeFeedAdapter adapter;
    private RefreshList2Binding binding;
    private SwipeRefreshLayout swipeRefresh;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private FrameLayout bannerContainer;
    private ImageView bannerCloseButton;
    private ImageView floatingBannerView;

    private void setLoadingState(boolean isLoading) {
        recyclerView.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);

        // When loading ends during a pull-to-refresh, the swipe spinner is stopped too. The call
        // is posted to the layout's queue and is skipped once the fragment is no longer added.
        if (!isLoading && swipeRefresh.isRefreshing() && isAdded()) {
            swipeRefresh.post(new Runnable() {
                @Override public void run() {
                    swipeRefresh.setRefreshing(false);
                }
            });
        }
    }

    /**
     * The image is loaded into binding.errorImage, which is the same view held as
     * floatingBannerView. A click opens the banner URL, and the close button hides the whole
     * container. Nothing happens while the fragment is detached.
     */
    private void showFloatingBanner(final MobileBannerModel banner) {
        if (isAdded() && getActivity() != null) {
            Glide.with(requireContext())
                    .load(banner.getImage())
                    .placeholder(GlideDefaults.floatingBanner)
                    .into(binding.errorImage);
            floatingBannerView.setOnClickListener(view -> onFloatingBannerClick(banner, view));
            bannerCloseButton.setOnClickListener(this::onFloatingBannerClose);
            bannerContainer.setVisibility(View.VISIBLE);
        }
    }

    private void setupAdapter() {
        // A new adapter replaces the old one on every render, so a refresh never appends to an
        // earlier list.
        adapter = new HomeFeedAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    private void bindViews() {
        swipeRefresh = binding.refreshLayout;
        recyclerView = binding.itemsList;
        progressBar = binding.toolbarBinding.progressBar;
        // The floating banner reuses these layout views: contentFrame as its container, emptyImage
        // as its close button and errorImage as its image.
        bannerContainer = binding.contentFrame;
        bannerCloseButton = binding.emptyImage;
        floatingBannerView = binding.errorImage;
    }

    private void loadData() {
        // Shows the spinner until renderHome or showMessage hides it.
        setLoadingState(true);

        presenter.loadHome();
    }

    private void setupSwipeRefresh() {
        swipeRefresh.setColorSchemeColors(getResources().getColor(Colors.refreshIndicator));
        swipeRefresh.setOnRefreshListener(this);
    }

    private void notifyDataChanged() {
        adapter.notifyDataSetChanged();
    }

    private void handleBannerLink(OpenBannerLinkEvent event) {
        openLink(event.getUrl());
    }

    /**
     * Worked example: with 5 content banners, 3 categories and 1 sidebar item, banners 1 to 3 fill
     * the fixed slots and banner 4 follows the first category's featured post. Banner 5 is never
     * shown, because the later categories get no sidebar item.
     */
    private void renderHome(HomeModel homeModel) {
        setupAdapter();

        // currentBannerIndex is shared by every banner slot below, so each content banner is
        // placed at most once and in list order.
        int contentBannersSize = homeModel.getContentBanners().size();
        int currentBannerIndex = 0;
        adapter.clear();

        // Izdvojeni banner
        if (homeModel.getBannerModels().size() > 0
                && homeModel.getBrandingTopBanner() != null) {
            // Added only when the banner list is non-empty and a branding banner exists.
            adapter.addBanner(homeModel.getBrandingTopBanner());
        }

        // Floating banner
        if (homeModel.getBannerModels().size() > 0
                && homeModel.getFloatingBanner() != null) {
            showFloatingBanner(homeModel.getFloatingBanner());
        }

        // "Carousel" posts block
        adapter.addPostsBlock(homeModel.getCarousel());

        // Banner 1
        if (contentBannersSize > 0) {
            adapter.addBanner(homeModel.getContentBanners()
                    .get(currentBannerIndex++));
        }

        // "Breaking" block
        if (homeModel.getBreaking().size() > 0) {
            // Each breaking entry is cast to BasePostModel and wrapped as a small post under the
            // translated breaking title.
            ArrayList posts = new ArrayList();
            for (Object postModel : homeModel.getBreaking()) {
                posts.add(new SmallPostAdapterModel((BasePostModel) postModel));
            }

            adapter.addCategoryBlock(getTranslations().getmHomeFragmentBreakingDividerTitle(), posts);
        }

        // Banner 2
        if (currentBannerIndex < contentBannersSize) {
            // Each later slot checks only the index against the size. So with 2 content banners,
            // the third slot and every category slot stay empty.
            adapter.addBanner(homeModel.getContentBanners()
                    .get(currentBannerIndex++));
        }

        // Currency slider
        adapter.addSlider(homeModel.getCurrencyModels());

        // Image of the day
        adapter.addImage(homeModel.getImageOfTheDayModel());

        // Banner 3
        if (currentBannerIndex < contentBannersSize) {
            adapter.addBanner(homeModel.getContentBanners()
                    .get(currentBannerIndex++));
        }

        // Categories
        if (homeModel.getCategoryModels().size() > 0) {
            List<SmallPostAdapterModel> posts = new ArrayList<>();
            // Advances once for each category that gets a sidebar post, pairing sidebar posts with
            // categories in order until the posts run out.
            int sidebarDataModelsIndex = 0;
            // Each category gets its own posts list, since addCategoryBlock keeps the reference.
            List sidebarData = new ArrayList<>();

            for (CategoryModel categoryModel : homeModel.getCategoryModels()) {
                posts = new ArrayList<>();
                sidebarData.clear();

                for (BasePostModel postModel : categoryModel.getPosts()) {
                    posts.add(new SmallPostAdapterModel(postModel));
                }

                // The block title is the translated divider text followed directly by the category
                // title, with no separator added.
                adapter.addCategoryBlock(getTranslations().getmHomeFragmentLatestCategoryDividerTitle()
                        + categoryModel.getTitle(), posts);

                if (sidebarDataModelsIndex < homeModel.getSidebarDataModels().size()) {
                    adapter.addPost(new BigPostAdapterModel(
                            homeModel.getSidebarDataModels()
                                    .get(sidebarDataModelsIndex++)
                                    .getPost()));

                    // Banner between "featured" and "category" blocks
                    if (currentBannerIndex < contentBannersSize) {
                        // A content banner goes here only after a featured post was added for this
                        // category.
                        adapter.addBanner(homeModel.getContentBanners()
                                .get(currentBannerIndex++));
                    }
                }
            }
        }

        // Sidebar banners
        if (homeModel.getSidebarBanners().size() > 0) {
            adapter.addBanners(homeModel.getSidebarBanners());
        }

        // Data changed
        adapter.notifyDataSetChanged();
        // The list is shown and any swipe spinner stopped only after the adapter has been filled.
        setLoadingState(false);
    }

    @Override public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = RefreshList2Binding.inflate(inflater, container, false);
        setHasOptionsMenu(true);

        // Injection has to come before loadData, which calls the presenter.
        DaggerComponent
                .builder()
                .setActivityModule(new ActivityModule(getContext()))
                .setNetworkModule(new NetworkModule(this))
                .build()
                .inject(this);

        // Views are bound before setupSwipeRefresh and loadData, which both use them.
        bindViews();
        setupSwipeRefresh();
        loadData();

        return binding.getRoot();
    }

    /**
     * The presenter is detached in this lifecycle callback, separate from view creation.
     */
    @Override public void onDestroy() {
        super.onDestroy();

        presenter.detachView();
    }

    /**
     * Only the list is hidden. The progress bar stays gone, and the swipe spinner shows progress
     * until renderHome or showMessage calls setLoadingState(false).
     */
    @Override public void onRefresh() {
        recyclerView.setVisibility(View.GONE);

        presenter.loadHome();
    }

    @Override public void showHome(HomeModel homeModel) {
        // Guarded by isAdded because requireActivity throws when the fragment is not attached.
        // Rendering is posted to the UI thread because it changes views.
        if (isAdded()) {
            requireActivity().runOnUiThread(() ->
                    renderHome(homeModel));
        }
    }

    @Override public void showMessage(String message) {
        displayMessage(message);
        // Ends the loading state so the list returns and the swipe spinner stops after an error.
        if (isAdded()) {
            requireActivity().runOnUiThread(() -> setLoadingState(false));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangedBookmarksEvent(BookmarksChangedEvent event) {
        if (isAdded()) {
            // Rebinds every row of the current adapter.
            requireActivity().runOnUiThread(this::notifyDataChanged);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenBannerLink(OpenBannerLinkEvent event) {
        if (isAdded()) {
            requireActivity().runOnUiThread(() ->
                    handleBannerLink(event));
        }
    }

    /**
     * The host activity must be a BaseActivity, since it is cast to one to open the URL.
     */
    private void onFloatingBannerClick(MobileBannerModel banner, View view) {
        ((BaseActivity) getActivity()).openUrl(banner.getUrl());
    }

    private void onFloatingBannerClose(View view) {
        // The banner stays hidden until a later showFloatingBanner makes it visible again.
        bannerContainer.setVisibility(View.GONE);
    }
}
