/*
 * Drives MainActivity under Robolectric against the test API server and checks the home page. It
 * covers the tab strip order, the feed's row types and card actions, pull-to-refresh, the video
 * banner's player lifecycle, banner and article links, the carousel, the image of the day, and how
 * server errors and lost connectivity are reported. Each test has its preferences seeded in
 * welcome, opens the activity through open, and waits in feed until the home fragment's list has
 * rows before touching it; close tears the activity down after every test. Private app and
 * framework fields are reached by reflection where a test must change shared tab state or read
 * adapter data and view listeners.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;
import org.robolectric.RuntimeEnvironment;

import com.google.android.exoplayer2.Player;
import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import apitest.ServerTest;
import app.feed.adapters.HomeFeedAdapter;
import app.views.BannerView;
import app.views.ImageOfTheDayView;
import app.views.PagerView;
import app.views.RecyclerContainerView;
import base.BaseFragment;
import events.TabCategoryUpdatedEvent;
import models.FeedItemModel;
import res.ViewIds;
import rs.belnerel.core.ui.activities.MainActivity;
import rs.belnerel.core.ui.activities.base.BaseProgressActivity;
import rs.belnerel.gallery.ui.activities.GalleryActivity;
import rs.belnerel.post.ui.activities.PostActivity;
import rs.belnerel.welcome.api.models.response.TranslateModel;

/** The main screen's first page against the test API server. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest extends ServerTest {
    /**
     * The category tab titles in the order the strip shows them when no order is saved; they
     * follow the two fixed tabs.
     */
    private static final String[] CATEGORIES = {"Politika", "Ekonomija", "Društvo", "Kultura", "Sport", "Svet"};
    private TranslateModel t;
    private ActivityController<MainActivity> controller;

    /** What the welcome screen stores before the main screen: texts and categories. */
    @Before
    public void welcome() throws Exception {
        // Expected texts are taken from the server's translations rather than written as literals,
        // so the assertions follow whatever the server returns.
        t = loadTranslations();
        // The data array of the /category response is stored as JSON text under categoryModelList
        // before any activity is built.
        prefs().edit().putString("categoryModelList", get("/category").get("data").toString()).commit();
    }

    private static android.content.SharedPreferences prefs() {
        // Mode 0 is Context.MODE_PRIVATE; the file name and keys must match the ones the app
        // reads.
        return RuntimeEnvironment.getApplication().getSharedPreferences("user_shared_preferences", 0);
    }

    @Test
    public void tabsWithoutSavedOrder() {
        MainActivity main = open();
        // With no categoryIdList saved, the category-title tab and the weekly tab come first,
        // followed by CATEGORIES in their default order.
        List<String> expected = new ArrayList<>(List.of(t.getmHomeFragmentTitleCategoryTabTitle(), t.getmWeeklyText()));
        Collections.addAll(expected, CATEGORIES);
        assertEquals(expected, tabTitles(main));
    }

    @Test
    public void tabsFollowSavedOrderAndRebind() throws Exception {
        // The saved order is a JSON array of ids; the assertion below expects the listed tabs
        // first in that order, then the remaining categories in their default order.
        prefs().edit().putString("categoryIdList", "[3,-1,0,5]").commit();
        MainActivity main = open();
        assertEquals(List.of("Društvo", t.getmWeeklyText(), t.getmHomeFragmentTitleCategoryTabTitle(), "Sport",
                "Politika", "Ekonomija", "Kultura", "Svet"), tabTitles(main));

        // Settings re-orders the shared tab list and posts the update; the pager rebinds to it
        Field f = BaseFragment.class.getDeclaredField("tabPages");
        f.setAccessible(true);
        Collections.swap((List<?>) f.get(null), 0, 2);
        EventBus.getDefault().post(new TabCategoryUpdatedEvent());
        // Running the queued main-looper work lets the tab strip rebuild before its titles are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(t.getmHomeFragmentTitleCategoryTabTitle(), tabTitles(main).get(0));
        assertEquals("Društvo", tabTitles(main).get(2));
    }

    @Test
    public void homeFeedBlocksRefreshAndCardActions() {
        MainActivity main = open();
        RecyclerView feed = feed(main);
        List<Integer> types = new ArrayList<>();
        // Collects the adapter's view type for every position, in feed order.
        for (int i = 0; i < feed.getAdapter().getItemCount(); i++) types.add(feed.getAdapter().getItemViewType(i));
        // branding banner, carousel pager, then banners, breaking, currency, image of the day, blocks
        assertEquals(List.of(0, 1, 0, 3, 0, 2, 5), types.subList(0, 7));
        // Type 4 is only required to appear somewhere, not within the first seven rows.
        assertTrue(types.contains(4));
        // each category block shows its own posts
        List<Integer> blocks = new ArrayList<>();
        // From position 7 on, rows of type 3 are category blocks; the next assertion needs at
        // least two of them.
        for (int i = 7; i < types.size(); i++) if (types.get(i) == 3) blocks.add(i);
        // Comparing the first post id of the first two blocks shows that each block is bound to
        // its own post list rather than a shared one.
        assertNotEquals(postIdOf(((RecyclerContainerView) holder(feed, blocks.get(0))).recyclerView),
                postIdOf(((RecyclerContainerView) holder(feed, blocks.get(1))).recyclerView));
        // Position 5 is the type-2 row from the expected list above; its nested list must hold
        // exactly four entries.
        assertEquals(4, find(holder(feed, 5), RecyclerView.class).getAdapter().getItemCount());

        // a card of the breaking block opens the post, bookmarks it and shares it
        RecyclerView block = ((RecyclerContainerView) holder(feed, 3)).recyclerView;
        View card = block.getChildAt(0);
        // postIdOf returns an Object, so its string form is parsed to compare with the int intent
        // extra.
        int postId = Integer.parseInt(String.valueOf(postIdOf(block)));
        // getNextStartedActivity consumes started intents in order, so each click is checked right
        // after it is made.
        card.performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(PostActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(postId, opened.getIntExtra("postIdKey", 0));
        card.findViewById(app.R.id.thumbnail).performClick();
        // Tapping the thumbnail of a card is expected to bookmark the post, and the activity
        // reports it through isBookmarked.
        assertTrue(main.isBookmarked(postId));
        card.findViewById(app.R.id.cardIcon).performClick();
        Intent share = shadowOf(main).getNextStartedActivity();
        // Sharing goes through a chooser, so only the outer action is checked here.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());

        // swipe-to-refresh loads the feed again and stops the indicator
        RecyclerView.Adapter before = feed.getAdapter();
        SwipeRefreshLayout refresh = view(main, ViewIds.refreshLayout);
        // The indicator is turned on by hand because onRefresh is called directly rather than
        // through a swipe gesture.
        refresh.setRefreshing(true);
        homeFragment(main).onRefresh();
        // Waits until all three hold: a new adapter, the indicator off, and the list visible.
        waitFor(() -> feed.getAdapter() != before && !refresh.isRefreshing() && feed.getVisibility() == View.VISIBLE);
    }

    @Test
    public void videoBannerPlaysOnTapAndReleasesWhenDetached() throws Exception {
        MainActivity main = open();
        // Position 2 is the banner row bound to a video, per the type list in the feed test.
        BannerView video = (BannerView) holder(feed(main), 2);
        Player player = video.playerView.getPlayer();
        assertNotNull(player);
        // The media item's URI is built from the test server's address, so it changes with the
        // port the server uses.
        assertEquals(server.address() + "/media/banner-video.mp4",
                player.getCurrentMediaItem().playbackProperties.uri.toString());
        // The player is prepared but does not play until its view is tapped.
        assertFalse(player.getPlayWhenReady());
        video.getChildAt(0).performClick();
        assertTrue(player.getPlayWhenReady());
        // bound again, as a reused view is, it keeps one attach listener
        feed(main).getAdapter().notifyItemChanged(2, "again");
        shadowOf(Looper.getMainLooper()).idle();
        // Reads View's private listener info to count attach listeners; this relies on the
        // framework field names mListenerInfo and mOnAttachStateChangeListeners.
        Field info = View.class.getDeclaredField("mListenerInfo");
        info.setAccessible(true);
        Field attach = info.getType().getDeclaredField("mOnAttachStateChangeListeners");
        attach.setAccessible(true);
        assertEquals(1, ((List<?>) attach.get(info.get(video))).size());
        // Removing the adapter detaches every row; after the looper runs, the banner's private
        // player field must be null.
        feed(main).setAdapter(null);
        shadowOf(Looper.getMainLooper()).idle();
        Field f = BannerView.class.getDeclaredField("player");
        f.setAccessible(true);
        assertNull(f.get(video));
    }

    @Test
    public void bannerAndArticleLinks() {
        MainActivity main = open();
        RecyclerView feed = feed(main);
        ((ViewGroup) holder(feed, 4)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://www.example.com/ponuda", shadowOf(main).getNextStartedActivity().getDataString());

        // the floating banner opens its link and closes
        View floating = view(main, ViewIds.contentFrame);
        assertEquals(View.VISIBLE, floating.getVisibility());
        view(main, ViewIds.errorImage).performClick();
        assertEquals("https://www.example.com/akcija", shadowOf(main).getNextStartedActivity().getDataString());
        view(main, ViewIds.emptyImage).performClick();
        assertEquals(View.GONE, floating.getVisibility());

        // in an article: a news.example post link opens that post, any other link opens outside
        BaseProgressActivity.PageLoadWebViewClient client = new BaseProgressActivity.PageLoadWebViewClient(() -> { });
        WebView web = new WebView(main);
        // The leading number of the last path segment, 23 in 23-pobeda-na-derbiju, becomes the
        // postIdKey extra of the started post screen.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://news.example/sport/23-pobeda-na-derbiju"));
        assertEquals(23, shadowOf(main).getNextStartedActivity().getIntExtra("postIdKey", 0));
        // A link outside news.example is also consumed (true), but it starts an ACTION_VIEW intent
        // instead of a post screen.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://www.example.com/drugo"));
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());
    }

    @Test
    public void carouselOnALaterPageTakesAShorterList() throws Exception {
        MainActivity main = open();
        RecyclerView feed = feed(main);
        PagerView carousel = (PagerView) holder(feed, 1);
        ViewPager2 pages = find(carousel, ViewPager2.class);
        // Jumps to the last page without animation, so the current index lies past the end of the
        // one-item list set below.
        pages.setCurrentItem(pages.getAdapter().getItemCount() - 1, false);
        Field f = HomeFeedAdapter.class.getDeclaredField("items");
        f.setAccessible(true);
        // Reads the adapter's private items list; index 1 is the carousel row's model, whose posts
        // are reused for the shorter list.
        List<?> posts = ((FeedItemModel) ((List<?>) f.get(feed.getAdapter())).get(1)).getItems();
        // With a single post, the carousel must move back to a valid page; find returns the first
        // RadioButton depth-first, and that button must be checked.
        carousel.setData(new FeedItemModel(posts.subList(0, 1)));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(find(carousel, RadioButton.class).isChecked());
    }

    @Test
    public void imageOfTheDayOpensGallery() {
        MainActivity main = open();
        ((ImageOfTheDayView) holder(feed(main), 6)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent gallery = shadowOf(main).getNextStartedActivity();
        assertEquals(GalleryActivity.class.getName(), gallery.getComponent().getClassName());
        assertEquals(14, gallery.getIntExtra("imageOfTheDayId", 0));
    }

    @Test
    public void homeErrorEnvelopeShowsMessageAndStopsRefresh() {
        MainActivity main = open();
        // Waiting for the first load keeps the refresh below from overlapping the initial request.
        feed(main);
        // Maintenance mode makes the server answer with an error envelope; the finally block turns
        // it off even when the assertion fails.
        server.setMaintenance(true);
        try {
            assertEquals("Servis je trenutno nedostupan.", refreshAndWaitForToast(main));
        } finally {
            server.setMaintenance(false);
        }
    }

    @Test
    public void homeOfflineShowsTranslatedMessageAndStopsRefresh() {
        MainActivity main = open();
        feed(main);
        // Clearing the active network info makes the device look offline, so the refresh must
        // answer with the translated no-connection text.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals(t.getmNoInternetConnection(), refreshAndWaitForToast(main));
    }

    // ---- helpers ----

    /** Pulls to refresh the home feed; the indicator must stop once the answer is shown. */
    private static String refreshAndWaitForToast(MainActivity main) {
        // Resetting first ensures that getLatestToast only ever sees the answer to this refresh.
        ShadowToast.reset();
        SwipeRefreshLayout refresh = view(main, ViewIds.refreshLayout);
        refresh.setRefreshing(true);
        homeFragment(main).onRefresh();
        waitFor(() -> ShadowToast.getLatestToast() != null && !refresh.isRefreshing());
        // The toast uses a custom view, so its text is read from the toastMessage TextView, not
        // from the toast itself.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(ViewIds.toastMessage)).getText().toString();
    }

    private MainActivity open() {
        // The controller is kept in the field so that close can tear the activity down after each
        // test.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    @After
    public void close() {
        // The field is null when a test failed before open ran.
        if (controller != null) controller.close();
    }

    private static <T extends View> T view(MainActivity main, int id) {
        // Looks inside the home fragment's view rather than the activity's, so ids used on other
        // pages resolve to the home page.
        return homeFragment(main).getView().findViewById(id);
    }

    private static List<String> tabTitles(MainActivity main) {
        TabLayout tabs = main.findViewById(ViewIds.tabLayout);
        List<String> titles = new ArrayList<>();
        // String.valueOf turns a tab with null text into "null" instead of throwing.
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        return titles;
    }

    private static HomeFragment homeFragment(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Fragments without a view are skipped; this returns null until a HomeFragment has a
            // view.
            if (f instanceof HomeFragment && f.getView() != null) return (HomeFragment) f;
        }
        return null;
    }

    /** The home feed once it has loaded. */
    private static RecyclerView feed(MainActivity main) {
        // Waits until the fragment exists and its adapter reports at least one row.
        waitFor(() -> homeFragment(main) != null && items(main) > 0);
        return homeFragment(main).getView().findViewById(ViewIds.itemsList);
    }

    private static int items(MainActivity main) {
        RecyclerView feed = homeFragment(main).getView().findViewById(ViewIds.itemsList);
        // A list with no adapter yet counts as zero rows, so the wait keeps polling instead of
        // failing.
        return feed.getAdapter() == null ? 0 : feed.getAdapter().getItemCount();
    }

    /** The feed row at a position, scrolled into view and laid out. */
    private static View holder(RecyclerView feed, int position) {
        // Scrolling first makes the row get laid out; findViewHolderForAdapterPosition returns
        // null for rows that are not laid out, and .itemView would then throw.
        feed.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return feed.findViewHolderForAdapterPosition(position).itemView;
    }

    private static <T extends View> T find(View root, Class<T> type) {
        // Depth-first search that checks the root before its children; it returns the first match
        // or null.
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static Object postIdOf(RecyclerView block) {
        try {
            // Reads the private posts field of the block's adapter class and returns the id of its
            // first post.
            Field f = block.getAdapter().getClass().getDeclaredField("posts");
            f.setAccessible(true);
            return ((rs.belnerel.core.api.models.response.post.BasePostModel) ((List<?>) f.get(block.getAdapter())).get(0)).getId();
        } catch (ReflectiveOperationException e) {
            // A reflective failure is rethrown as AssertionError, so the test fails rather than
            // erroring out.
            throw new AssertionError(e);
        }
    }
}
