/*
 * Post search screen. A search starts from the editor's search action, from the tag extra at
 * launch or from a filter change, and each of these resets page to 1 and calls search. search
 * marks loading, shows the progress bar and passes the term, page, selected filter value and isTag
 * to the presenter. The presenter answers with showResults or showMessage, and both clear loading
 * on the UI thread. Scrolling to the bottom asks for the next page only while no request is
 * running and the last page reported more.
 */
package rs.belnerel.search.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.api.Repository;
import app.common.ContentType;
import app.common.KeyboardHelper;
import app.di2.SearchComponent;
import app.di2.ServiceModule;
import app.filter.GroupFilterAdapter;
import app.search.SearchView;
import app.ui.binding.MainContentBinding;
import app.utils.NoInternetSnackbar;

import modules.ActivityModule;

import res.ViewIds;

import rs.belnerel.core.api.models.response.post.BasePostModel;
import rs.belnerel.core.ui.activities.base.BaseActivity;
import rs.belnerel.search.api.models.response.SearchPostDataModel;
import rs.belnerel.search.ui.adapters.models.GroupFilterAdapterModel;

import ui.adapters.PostListAdapter;

/**
 * Searches posts by a typed term, or by the tag in the "searchTagKey" extra, within the group of
 * the active filter tab; the next page loads when the list is scrolled to its end.
 */
public class SearchActivity extends BaseActivity implements SearchView, GroupFilterAdapter.OnFilterChangedListener,
        NestedScrollView.OnScrollChangeListener {
    /**
     * Filled by SearchComponent's inject in onCreate, which must run before any search.
     */
    public Repository presenter;
    private MainContentBinding binding;
    private EditText searchInput;
    private GroupFilterAdapter filterAdapter;
    private PostListAdapter resultsAdapter;
    /**
     * Given to the adapter once; showResults only clears and refills it, then notifies the
     * adapter.
     */
    private final List<BasePostModel> results = new ArrayList<>();
    private String searchTerm = "";
    private boolean isTag = false;
    /**
     * loading blocks a second page request while one is running; hasMore starts false, so
     * scrolling cannot load a page before the first result arrives.
     */
    private boolean loading = false, hasMore = false;
    /**
     * One-based page of the current search.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainContentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolbarTitle(translations.getmSearchActivityToolbarTitleText());

        SearchComponent.builder()
                .activityModule(new ActivityModule(this))
                .serviceModule(new ServiceModule(this))
                .build()
                .inject(this);

        searchInput = findViewById(ViewIds.searchInputId);
        searchInput.setHint(translations.getmSearchActivityToolbarTitleText());
        searchInput.setOnEditorActionListener((view, actionId, event) -> onSearchAction(actionId));
        binding.emptyText.setText(translations.getmSearchActivityEmptyContentText());
        binding.emptyState.setVisibility(View.GONE);
        // The filters must exist before the tag search below, because search reads the selected
        // filter value.
        setupFilters();
        setupResults();

        if (getIntent().getExtras() != null && getIntent().getExtras().getString("searchTagKey") != null) {
            isTag = true;
            searchTerm = getIntent().getExtras().getString("searchTagKey");
            searchInput.setText(searchTerm);
            newSearch();
        }
    }

    private void setupFilters() {
        List<GroupFilterAdapterModel> filters = new ArrayList<>();
        filters.add(new GroupFilterAdapterModel(translations.getmSearchActivityFilterAllText(), ContentType.all, true));
        filters.add(new GroupFilterAdapterModel(translations.getmSearchActivityFilterArticleText(), ContentType.article));
        filters.add(new GroupFilterAdapterModel(translations.getmSearchActivityFilterFotoText(), ContentType.photo));
        filters.add(new GroupFilterAdapterModel(translations.getmSearchActivityFilterVideoText(), ContentType.video));
        filterAdapter = new GroupFilterAdapter(filters, this, this);
        // The span count equals the number of filters, four, so all of them sit in one row.
        binding.secondaryList.setLayoutManager(new GridLayoutManager(this, filters.size()));
        binding.secondaryList.setAdapter(filterAdapter);
    }

    private void setupResults() {
        resultsAdapter = new PostListAdapter(results, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Nested scrolling is off so that the outer scroll view scrolls the list; paging is driven
        // by that view's listener.
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setAdapter(resultsAdapter);
        binding.scrollView.setOnScrollChangeListener(this);
    }

    private boolean onSearchAction(int actionId) {
        // Returning false for other actions leaves them to the editor's default handling.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        KeyboardHelper.hideKeyboard(searchInput);
        // A typed term is searched as text, even when the screen was opened for a tag.
        isTag = false;
        searchTerm = searchInput.getText().toString();
        newSearch();
        return true;
    }

    private void newSearch() {
        page = 1;
        search();
    }

    private void search() {
        loading = true;
        binding.progress.setVisibility(View.VISIBLE);
        presenter.search(searchTerm, page, filterAdapter.getSelectedValue(), isTag);
    }

    @Override
    public void onFilterChanged() {
        newSearch();
    }

    @Override
    public void showResults(SearchPostDataModel searchPostDataModel) {
        runOnUiThread(() -> {
            // Page 1 replaces the list and later pages append to it, so page 2's posts follow page
            // 1's.
            if (page == 1) {
                results.clear();
            }
            results.addAll(searchPostDataModel.getData());
            resultsAdapter.notifyDataSetChanged();
            hasMore = searchPostDataModel.isNextUrl();
            // The empty text shows only when the merged list is empty.
            binding.emptyState.setVisibility(results.isEmpty() ? View.VISIBLE : View.GONE);
            binding.progress.setVisibility(View.GONE);
            loading = false;
        });
    }

    @Override
    public void showMessage(String message) {
        runOnUiThread(() -> {
            binding.progress.setVisibility(View.GONE);
            // Clearing loading lets a later scroll or search send a request again.
            loading = false;
        });
        showToast(message);
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Request the next page once the bottom of the content is reached
        if (v.getChildAt(v.getChildCount() - 1).getBottom() - (v.getHeight() + v.getScrollY()) == 0 && !loading && hasMore) {
            page++;
            search();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void onNetworkDisconnected() {
        NoInternetSnackbar.show(binding.scrollView);
    }
}
