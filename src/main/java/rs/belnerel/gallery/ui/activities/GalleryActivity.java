/*
 * Screen that shows a gallery for the image id passed in the Intent extras and loads further pages
 * as the user scrolls to the bottom. onCreate inflates the layout, injects the presenter through
 * Dagger and then reads the id, leaving the screen if none is given. The presenter answers through
 * the GalleryView callbacks, which switch to the UI thread before touching the adapter or views.
 * loading and hasMore gate paging, and page holds the page last requested, starting at 1.
 */
package rs.belnerel.gallery.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import adapter.GalleryAdapter;
import component.DaggerGalleryComponent;
import app.ui.binding.ProgressListBinding;
import events.ImageOfTheDayEvent;
import modules.ActivityModule;
import photomodel.PhotoListModel;
import module.GalleryModule;
import app.gallery.GalleryPresenter;
import app.gallery.GalleryView;
import app.utils.NoInternetSnackbar;

import rs.belnerel.core.ui.activities.base.BaseActivity;
import rs.belnerel.gallery.api.models.response.GalleryModel;

public class GalleryActivity extends BaseActivity implements GalleryView, NestedScrollView.OnScrollChangeListener {
    private ProgressListBinding binding;
    /**
     * Package-private so it can be assigned from outside the class, as GalleryActivityInjector
     * does; requestGallery needs it set first.
     */
    GalleryPresenter presenter;
    private GalleryAdapter adapter;
    private RecyclerView recyclerView;
    private NestedScrollView scrollView;
    private LinearLayout loader;
    private ProgressBar progressBar;
    /**
     * loading starts true so scrolling cannot request page 2 before the first page arrives;
     * hasMore stays true until the presenter reports otherwise.
     */
    private boolean loading = true, hasMore = true;
    public int page = 1;
    private int imageOfTheDayId;

    private void loadImageOfTheDay() {
        // getInt returns 0 for a missing key, so a missing id and an id of 0 both close the screen
        // through onBackPressed.
        if (getIntent().getExtras() == null || getIntent().getExtras().getInt("imageOfTheDayId") == 0) {
            onBackPressed();
        } else {
            imageOfTheDayId = getIntent().getExtras().getInt("imageOfTheDayId");
            bindViews();
            // Called from onCreate on the UI thread, runOnUiThread runs setupAdapter at once, so
            // the adapter exists before any result of requestGallery arrives.
            setupAdapterOnUiThread();
            requestGallery();
        }
    }

    private void requestGallery() {
        presenter.loadGallery(imageOfTheDayId, page);
    }

    private void showGallery(boolean hasMore, GalleryModel galleryModel) {
        this.hasMore = hasMore;
        // Page 1 sets the header image and replaces the list; later pages only append their
        // images.
        if (page == 1) {
            adapter.setHeaderImage(galleryModel.getImageModel());
            adapter.setPhotoList(new PhotoListModel(galleryModel.getGallery()));
        } else {
            adapter.addPhotos(galleryModel.getGallery());
        }
        progressBar.setVisibility(View.GONE);
        loading = false;
    }

    private void setupAdapter() {
        adapter = new GalleryAdapter(getBaseContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext(), RecyclerView.VERTICAL, false));
        // With nested scrolling off, the enclosing NestedScrollView does the scrolling, and its
        // scroll callback drives paging.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    private void setupAdapterOnUiThread() {
        runOnUiThread(this::setupAdapter);
    }

    private void bindViews() {
        loader = binding.contentLayout;
        scrollView = binding.scrollView;
        recyclerView = binding.recyclerView;
        progressBar = binding.progressBar;

        // This activity's onScrollChange is what requests every page after the first.
        scrollView.setOnScrollChangeListener(this);
    }


    @Override
    public void onGalleryLoaded(GalleryModel galleryModel, boolean hasMore) {
        runOnUiThread(() -> showGallery(hasMore, galleryModel));
    }

    @Override
    public void onNetworkDisconnected() {
        // Anchors the no-connection snackbar to the content layout.
        NoInternetSnackbar.show(loader);
    }

    @Override
    public void showError(String message) {
        showToast(message);
        // Stepping page back undoes the increment from onScrollChange, for example a failed page 3
        // sets it back to 2.
        runOnUiThread(() -> {
            // The failed page is asked for again at the next scroll to the bottom.
            page--;
            progressBar.setVisibility(View.GONE);
            loading = false;
        });
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Request the next page once the bottom of the content is reached
        if (v.getChildAt(v.getChildCount() - 1).getBottom() - (v.getHeight() + v.getScrollY()) == 0) {
            // The enclosing difference is zero only when scrolled exactly to the end, for example
            // content bottom 2400, view height 800 and scrollY 1600. This check then stops a
            // second request while one is pending and any request past the last page.
            if (!loading && hasMore) {
                progressBar.setVisibility(View.VISIBLE);
                loading = true;
                // page is advanced before the request, and showError steps it back if that page
                // fails.
                page = page + 1;
                requestGallery();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImageOfTheDayEvent(ImageOfTheDayEvent imageOfTheDayEvent) {
        // EventBus delivers this on the main thread, so views are touched directly; later
        // requestGallery calls use this new id.
        imageOfTheDayId = imageOfTheDayEvent.getImage().getId();
        adapter.selectImage(imageOfTheDayEvent.getImage());
        scrollView.scrollTo(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ProgressListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Injection must finish before loadImageOfTheDay, which calls the presenter.
        DaggerGalleryComponent.builder()
                .activityModule(new ActivityModule(this))
                .galleryModule(new GalleryModule(this))
                .build()
                .inject(this);

        setToolbarTitle(translations.getmGalleryActivityToolbarTitleText());
        loadImageOfTheDay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this activity from the presenter after the base class teardown.
        presenter.detachView();
    }
}
