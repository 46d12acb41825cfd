/*
 * Paged list screen of print editions, backed by an injected presenter. onCreateView injects the
 * presenter through ReaderComponent, binds the views, sets up the adapter and requests page 1. The
 * presenter answers through onPageLoaded. Scrolling to the bottom requests the next page, and
 * pulling to refresh requests page 1 again. The page, isLoading and hasMore fields gate
 * scroll-triggered paging, and the presenter is detached in onDestroy.
 */
package obvoTor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import base.BaseFragment;

import app.ui.binding.ScreenListBinding;

import injection2.ReaderComponent;

import res.Colors;

import modules.ActivityModule;

import app.di.factories.SocketModule;

import adapters.ObvoTorRootAdapter;

import rs.belnerel.obvoTor.api.models.response.obvoTorList.ObvoTorListModel;
import rs.belnerel.obvoTor.ui.adapters.models.ObvoTorRootAdapterModel;

import editionlist.ObvoTorListListener;
import editionlist.ObvoTorListService;

public class ObvoTorListFragment extends BaseFragment implements ObvoTorListService, NestedScrollView.OnScrollChangeListener, SwipeRefreshLayout.OnRefreshListener {

    ObvoTorListListener presenter;

    private ObvoTorRootAdapter adapter;
    private SwipeRefreshLayout swipeRefresh;
    private NestedScrollView scrollView;
    private RecyclerView recyclerView;
    private ProgressBar loadingBar;
    private ProgressBar pagingBar;

    private ScreenListBinding binding;

    /**
     * Starts true so that scrolling cannot request page 2 before page 1 arrives; showPage clears
     * it.
     */
    private boolean isLoading = true;
    private boolean hasMore = true;
    /**
     * Page numbers start at 1. Page 1 rebuilds the adapter contents, and later pages append to
     * them.
     */
    private int page = 1;

    @Override
    public View onCreateView(LayoutInflater aInflater, ViewGroup aContainer, Bundle aSavedInstanceState) {
        binding = ScreenListBinding.inflate(aInflater, aContainer, false);

        ReaderComponent.builder()
                .setContextModule(new ActivityModule(getActivity()))
                .setReaderModule(new SocketModule(this))
                .build()
                .inject(this);
        bindViews();
        // onCreateView runs on the UI thread, where runOnUiThread executes its action at once, so
        // the adapter exists before any page is shown.
        initAdapter();
        loadPage();

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is detached together with the fragment's onDestroy callback.
        presenter.detach();
    }

    private void bindViews() {
        swipeRefresh = binding.refreshLayout;
        scrollView = binding.scrollView;

        recyclerView = binding.listView;

        loadingBar = binding.toolbarPanel.progressBar;
        pagingBar = binding.filterPanel.progressBar;

        swipeRefresh.setColorSchemeColors(getResources().getColor(Colors.themeColor));
        swipeRefresh.setOnRefreshListener(this);

        scrollView.setOnScrollChangeListener(this);
    }

    @Override
    public void onRefresh() {
        // Refresh hides the list and restarts at page 1, which makes showPage clear and rebuild
        // both sections.
        scrollView.setVisibility(View.GONE);
        page = 1;
        loadPage();
    }

    @Override
    public void showMessage(String aMessage) {
        displayMessage(aMessage);
    }

    public void showContentOnUi() {
        if (isAdded()) {
            this.requireActivity().runOnUiThread(() -> showContent());
        }
    }

    private void showContent() {
        if (swipeRefresh.isRefreshing()) swipeRefresh.post(new StopRefreshRunnable(ObvoTorListFragment.this));
        loadingBar.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageLoaded(ObvoTorListModel aObvoTorListModel, boolean aHasMore) {
        if (isAdded()) {
            this.requireActivity().runOnUiThread(() -> showPage(aHasMore, aObvoTorListModel));
        }
    }

    private void showPage(boolean aHasMore, ObvoTorListModel aItems) {
        hasMore = aHasMore;

        // Page 1 yields two sections: index 0 holds the latest edition and index 1 the past
        // editions. Later pages append their past editions to index 1.
        if (page == 1) {
            adapter.getItems().clear();
            adapter.addItem(new ObvoTorRootAdapterModel(getTranslations().getmObvoTorListFragmentNewNumberText(), aItems.getLatestEdition()));
            adapter.addItem(new ObvoTorRootAdapterModel(getTranslations().getmObvoTorListFragmentOldNumbersText(), aItems.getPastEditions()));
        } else {
            // The size check skips appending when no sections exist yet. When sections exist,
            // index 1 is the past-editions section added on page 1.
            if (adapter.getItems().size() > 0)
                adapter.getItems().get(1).addPrintEditionModelList(aItems.getPastEditions());
        }

        loadingBar.setVisibility(View.GONE);
        pagingBar.setVisibility(View.GONE);
        if (adapter.getItems().size() > 0) scrollView.setVisibility(View.VISIBLE);

        adapter.notifyDataSetChanged();
        isLoading = false;
        showContentOnUi();
    }

    private void initAdapter() {
        if (isAdded()) {
            this.requireActivity().runOnUiThread(() -> setupAdapter());
        }
    }

    private void setupAdapter() {
        adapter = new ObvoTorRootAdapter(getActivity());

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onScrollChange(NestedScrollView aNestedScrollView, int aScrollX, int aScrollY, int aOldScrollX, int aOldScrollY) {
        // The bottom is reached when the last child's bottom equals the view height plus the
        // scroll offset. For example, a bottom of 2400 with height 1600 and scrollY 800 gives 0,
        // so when nothing is loading and hasMore is true, the next page is requested.
        if (aNestedScrollView.getChildAt(aNestedScrollView.getChildCount() - 1).getBottom() - (aNestedScrollView.getHeight() + aNestedScrollView.getScrollY()) == 0 && isLoading == false && hasMore == true) {
            isLoading = true;
            page++;
            loadPage();
        }
    }

    public void loadPage() {
        presenter.requestPage(page);
    }

    /**
     * Package-level access used by StopRefreshRunnable.
     */
    static SwipeRefreshLayout getSwipeRefresh(ObvoTorListFragment aFragment) {
        return aFragment.swipeRefresh;
    }
}
