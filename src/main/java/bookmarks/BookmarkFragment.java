/*
 * Lists the host activity's bookmarked posts in a pull-to-refresh list, or an empty message when
 * there are none. onCreateView binds the views, sets up the adapter and loads the bookmarks in one
 * pass. Pulling to refresh or a BookmarksChangedEvent rebuilds the rows from the activity again.
 * items is refilled in place before each full redraw.
 */
package bookmarks;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import base.BaseFragment;

import app.ui.binding.RefreshListBinding;

import org.greenrobot.eventbus.Subscribe;
import events.BookmarksChangedEvent;

import app.feed.adapter.PostAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

import rs.belnerel.core.api.models.response.post.BasePostModel;
import rs.belnerel.core.ui.activities.base.BaseActivity;
import rs.belnerel.core.ui.adapters.models.post.SmallPostAdapterModel;

public class BookmarkFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    private RefreshListBinding binding;
    private SwipeRefreshLayout swipeRefresh;
    private LinearLayout emptyView;
    private TextView emptyContent;
    private RecyclerView recyclerView;

    private PostAdapter adapter;
    /**
     * Final and refilled in place; the adapter is built with this one list object and is never
     * handed another.
     */
    private final ArrayList<SmallPostAdapterModel> items = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RefreshListBinding.inflate(inflater, container, false);

        setHasOptionsMenu(true);
        bindViews();
        // setupRefresh reads the swipeRefresh field, so it has to run after bindViews assigns it.
        setupRefresh();

        return binding.getRoot();
    }

    private void setupRefresh() {
        swipeRefresh.setColorSchemeColors(getResources().getColor(res.Colors.refreshIndicator));
        swipeRefresh.setOnRefreshListener(this);
    }

    private void stopRefreshing() {
        binding.refreshLayout.setRefreshing(false);
    }

    public void finishRefresh() {
        // Posts to the UI thread only while isAdded() holds; otherwise the refresh indicator is left
        // unchanged.
        if (isAdded()) { requireActivity().runOnUiThread(this::stopRefreshingIfActive); }
    }

    private void stopRefreshingIfActive() {
        // Clears the spinner through a post on the layout, and only when swipeRefresh.isRefreshing() is true.
        if (swipeRefresh.isRefreshing()) { swipeRefresh.post(this::stopRefreshing); }
    }

    private void setupRecycler() {
        adapter = new PostAdapter(items, getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    private void loadBookmarks() {
        // Rebuilt from scratch on each load, so removed bookmarks disappear and repeated loads add
        // no duplicates.
        items.clear();

        // The host must be a BaseActivity, or this cast throws.
        ArrayList<BasePostModel> bookmarks = ((BaseActivity) getActivity()).getBookmarks();
        for (BasePostModel post : bookmarks) {
            items.add(new SmallPostAdapterModel(post));
        }

        // Exactly one of list and empty message is shown: with zero bookmarks the list is hidden
        // and the message appears.
        recyclerView.setVisibility(items.size() > 0 ? View.VISIBLE : View.GONE);
        emptyView.setVisibility(items.size() <= 0 ? View.VISIBLE : View.GONE);

        adapter.notifyDataSetChanged();
    }

    private void setupRecyclerSafely() {
        if (isAdded()) { requireActivity().runOnUiThread(this::setupRecycler); }
    }

    private void bindViews() {
        swipeRefresh = binding.refreshLayout;
        emptyView = binding.contentLayout;
        emptyContent = binding.emptyText;
        recyclerView = binding.recyclerView;

        emptyContent.setText(getTranslations().getmBookmarkFragmentEmptyContent());

        // Called from onCreateView on the UI thread, where runOnUiThread runs setupRecycler at
        // once, so adapter exists before loadBookmarks notifies it.
        setupRecyclerSafely();
        loadBookmarks();
    }

    @Override
    public void onRefresh() {
        loadBookmarks();
        // The reload is synchronous, so the spinner can be stopped straight after it.
        finishRefresh();
    }

    /**
     * EventBus delivers this on the main thread, so the views can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangedBookmarksEvent(BookmarksChangedEvent event) {
        loadBookmarks();
    }
}
