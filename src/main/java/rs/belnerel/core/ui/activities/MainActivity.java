/*
 * Hosts the four main pages in a ViewPager2 driven by a bottom navigation bar, under a top bar
 * with a logo, a title and a search button. onCreate inflates and binds the views and injects the
 * presenter, starting it only on a fresh creation. It then builds the navigation and pager and
 * turns a notification launch intent into an OpenPostEvent. A bottom item tap sets the pager item,
 * and the page callback checks the matching item and switches the top bar between logo and title.
 * Billing follows the resumed state: readiness queries purchases, and each unacknowledged
 * completed purchase goes to the presenter.
 */
package rs.belnerel.core.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import billing.BillingListener;
import billing.BillingManager;
import bookmarks.BookmarkFragment;
import app.common.GmsUtils;
import app.common.PostType;
import app.ui.binding.MainNavBinding;
import app.ui.binding.RelativeImageTextBinding;
import di.activity.MainComponent;
import app.home.HomeTabsFragment;
import logging.Logger;
import pager.FragmentListAdapter;
import postlist.PostListFragment;
import settings.ui.SettingsFragment;
import app.utils.NoInternetSnackbar;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import modules.ActivityModule;
import modules.MainModule;

import res.ViewIds;

import rs.belnerel.core.api.models.response.post.BasePostModel;
import rs.belnerel.core.ui.activities.base.BaseActivity;
import rs.belnerel.core.utils.bundle.models.NotificationBundleModel;
import rs.belnerel.search.ui.activities.SearchActivity;

import events.BottomNavEvent;
import events.OpenPostEvent;

import app.post.view.AddCommentPresenterImpl;
import app.post.view.PostNavigator;

public class MainActivity extends BaseActivity implements PostNavigator,
        BottomNavigationView.OnNavigationItemSelectedListener,
        BillingListener, SkuDetailsResponseListener {

    /**
     * Filled by MainComponent in onCreate, started only when there is no saved state, and stopped
     * in onDestroy.
     */
    @Inject
    AddCommentPresenterImpl presenter;

    private MainNavBinding binding;
    private ImageView logoImage;
    private TextView titleText;
    private CoordinatorLayout coordinatorLayout;
    private BottomNavigationView bottomNavigation;
    private ViewPager2 viewPager;

    /**
     * Created on each onResume and destroyed on each onPause, only when Play services are
     * available. It stays null otherwise, which isBillingReady guards against.
     */
    public BillingManager billingManager;

    private HomeTabsFragment homeFragment;
    private BookmarkFragment bookmarkFragment;
    private PostListFragment englishFragment;
    private SettingsFragment settingsFragment;

    /**
     * Menu item checked for the current page. It is null until the first page change, when the
     * callback falls back to item 0.
     */
    private MenuItem selectedMenuItem;


    private void destroyBillingManager() {
        Logger.info("destroyBillingManager");
        if (billingManager != null) {
            billingManager.destroy();
        }
    }

    /**
     * Turns launch extras into an OpenPostEvent, and a parcelled NotificationBundleModel takes
     * precedence. Otherwise a non-empty postIdKey string is parsed as the post id, e.g. "42" opens
     * post 42. A non-numeric string throws NumberFormatException.
     */
    private void handleNotificationIntent() {
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().getParcelable("notificationModel") != null) {
                NotificationBundleModel model = getIntent().getExtras().getParcelable("notificationModel");
                EventBus.getDefault().post(new OpenPostEvent(model.getId()));
            } else if (!getIntent().getExtras().getString("postIdKey", "").equals("")) {
                EventBus.getDefault().post(new OpenPostEvent(Integer.parseInt(getIntent().getExtras().getString("postIdKey"))));
            }
        }
    }

    private void initBillingManager() {
        Logger.info("initGmsBillingManager");
        billingManager = new BillingManager(this);
    }

    /**
     * True only when a manager exists and reports ready, so calls made before the first resume or
     * after a pause are skipped.
     */
    private boolean isBillingReady() {
        return billingManager != null && billingManager.isReady();
    }

    @Override
    public void onNetworkDisconnected() {
        NoInternetSnackbar.show(coordinatorLayout);
    }

    /**
     * Readiness callback from the billing manager; querying purchases here is what later leads to
     * onPurchasesReceived.
     */
    @Override
    public void onBillingReady() {
        Logger.info("onBillingClientSetupFinished");
        Logger.info("isReadyBilling(): %s", isBillingReady());
        if (isBillingReady()) {
            billingManager.queryPurchases();
        }
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List skuDetailsList) {

    }

    @Override
    public void onPurchasesReceived(List purchases) {
        Logger.info("onQueryPurchasesResponse");
        // A null or empty list does nothing.
        if (purchases != null && purchases.size() != 0) {
            Logger.info("onQueryPurchasesResponse purchases.size(): %s", purchases.size());

            for (Iterator<Purchase> it = purchases.iterator(); it.hasNext(); ) {
                Purchase purchase = it.next();
                // Only completed purchases that are not yet acknowledged are handed on, using
                // the first listed product.
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged()) {
                    presenter.handlePurchase(purchase.getPurchaseToken(), purchase.getSkus().get(0));
                }
            }
        }
    }

    private void openSearch() {
        startActivity(new Intent(this, SearchActivity.class));
    }

    private void onSearchClicked(View v) {
        openSearch();
    }

    /**
     * Titles the four bottom items from translations in page order, listens for item taps, and
     * ties the pager back to the menu. Menu indexes and pager positions must stay aligned: 0 home,
     * 1 bookmarks, 2 English, 3 settings.
     */
    private void setupNavigation() {
        Menu menu = bottomNavigation.getMenu();
        menu.getItem(0).setTitle(translations.getmMainActivityTabHomeTitle());
        menu.getItem(1).setTitle(translations.getmMainActivityTabBookmarkTitle());
        menu.getItem(2).setTitle(translations.getmMainActivityTabEnglishTitle());
        menu.getItem(3).setTitle(translations.getmMainActivityTabSettingsTitle());
        bottomNavigation.setOnNavigationItemSelectedListener(this);

        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // Unchecks the previous item, or item 0 before any page was recorded, so only one
                // item appears checked.
                MenuItem prevItem;
                if (selectedMenuItem != null) {
                    prevItem = selectedMenuItem;
                } else {
                    prevItem = bottomNavigation.getMenu().getItem(0);
                }
                prevItem.setChecked(false);

                String title;
                // Pages 0 and 2 show the logo and hide the title. Other pages show a translated
                // title, e.g. position 3 shows the settings tab title, and an unknown position
                // gets an empty title.
                if (position == 0 || position == 2) {
                    logoImage.setVisibility(View.VISIBLE);
                    titleText.setVisibility(View.GONE);
                } else {
                    switch (position) {
                        case 1:
                            title = translations.getmMainActivityTabBookmarkTitle();
                            break;
                        case 2:
                            title = translations.getmMainActivityTabEnglishTitle();
                            break;
                        case 3:
                            title = translations.getmMainActivityTabSettingsTitle();
                            break;
                        default:
                            title = "";
                    }
                    logoImage.setVisibility(View.GONE);
                    titleText.setText(title);
                    titleText.setVisibility(View.VISIBLE);
                }

                bottomNavigation.getMenu().getItem(position).setChecked(true);
                selectedMenuItem = bottomNavigation.getMenu().getItem(position);
                // Swiping is turned off after each change, so pages move only through the bottom
                // navigation.
                viewPager.setUserInputEnabled(false);
            }
        });

        // The limit equals the item count, four, so every page stays created and keeps its state
        // when tabs switch.
        viewPager.setOffscreenPageLimit(menu.size());
        setupPager(viewPager);
    }

    private void bindViews() {
        MainNavBinding b = binding;
        RelativeImageTextBinding navBar = b.navBar;
        logoImage = navBar.secondImage;
        titleText = navBar.label;
        coordinatorLayout = b.coordinator;
        bottomNavigation = b.bottomNav;
        viewPager = b.pager;

        navBar.firstImage.setOnClickListener(this::onSearchClicked);
    }

    /**
     * Adds the fragments in the same order as the menu items. The English page is a
     * PostListFragment told through its arguments to list PostType.SPECIAL posts.
     */
    private void setupPager(ViewPager2 viewPager2) {
        FragmentListAdapter adapter = new FragmentListAdapter(this);

        homeFragment = new HomeTabsFragment();
        bookmarkFragment = new BookmarkFragment();
        englishFragment = new PostListFragment();
        Bundle args = new Bundle();
        args.putSerializable("listPostTypeKey", PostType.SPECIAL);
        englishFragment.setArguments(args);
        settingsFragment = new SettingsFragment();

        adapter.addFragment(homeFragment);
        adapter.addFragment(bookmarkFragment);
        adapter.addFragment(englishFragment);
        adapter.addFragment(settingsFragment);
        viewPager2.setAdapter(adapter);
    }

    /**
     * Moves the refresh to the UI thread whatever thread calls it; refreshing marks the user as
     * having an active package through the base class.
     */
    @Override
    public void onPageRefresh() {
        runOnUiThread(this::refreshPosts);
    }

    private void refreshPosts() {
        setUserHasActivePackage(true);
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectPageBottomNavigation(BottomNavEvent e) {
        throw null;
    }

    private void setupUi() {
        setupNavigation();
        handleNotificationIntent();
    }

    private void showPost(BasePostModel model) {
        currentPost = model;
        showStickyPost();
    }

    /**
     * Switches to the UI thread before storing the post as currentPost and showing the sticky
     * banner.
     */
    @Override
    public void onStickyPost(BasePostModel model) {
        runOnUiThread(() -> showPost(model));
    }

    /**
     * The sticky banner goes into the frame around the pages, so it sits above the bottom bar.
     */
    @Override
    public int getContentViewId() {
        return app.R.id.navPagerContainer;
    }

    /**
     * Back sends the whole task to the background instead of finishing this activity.
     */
    @Override
    public void onBackPressed() {
        moveTaskToBack(true);
    }

    /**
     * Maps each menu id to its pager position, and an unknown id does nothing. Returning false
     * leaves the checked state to the page callback, which marks the item once the pager moves.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        if (item.getItemId() == ViewIds.navHome) {
            viewPager.setCurrentItem(0);
        } else if (item.getItemId() == ViewIds.navBookmark) {
            viewPager.setCurrentItem(1);
        } else if (item.getItemId() == ViewIds.navEnglish) {
            viewPager.setCurrentItem(2);
        } else if (item.getItemId() == ViewIds.navSettings) {
            viewPager.setCurrentItem(3);
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Views are bound before injection and setup, because setupNavigation uses the bottom bar
        // and pager fields that bindViews sets.
        binding = MainNavBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        bindViews();

        MainComponent.builder()
                .activityModule(new ActivityModule(this))
                .setMainModule(new MainModule(this)).build()
                .injectActivity(this);

        // After recreation with saved state the presenter is not started again.
        if (savedInstanceState == null) {
            presenter.start();
        }

        setupUi();
    }

    @Override
    protected void onDestroy() {
        Logger.info("onDestroy");
        // Checks registration first, since this activity does not register itself here.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        presenter.stop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Logger.info("onPause");

        // Destroying the manager on pause and recreating it on resume means each resume queries
        // purchases again once the client is ready.
        if (GmsUtils.isGmsAvailable(getBaseContext())) {
            destroyBillingManager();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.info("onResume");

        if (GmsUtils.isGmsAvailable(getBaseContext())) {
            initBillingManager();
        }
    }
}
