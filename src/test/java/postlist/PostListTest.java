/*
 * Drives the app through Robolectric against the stub API server from ServerTest. startApp walks
 * from WelcomeActivity to MainActivity, and openCategory selects a home tab and waits for that
 * tab's PostListFragment. The tests then scroll, refresh, click and switch server maintenance on
 * and off while counting post cards. Every activity built through open is recorded in OPENED and
 * closed after each test, and freshEventBus runs before each test. Fragments and views are found
 * by searching the fragment managers and view trees recursively, so nested pages are found
 * wherever they sit.
 */
package postlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import apiserver.ApiServer;
import apitest.ServerTest;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.R;
import res.ViewIds;
import rs.belnerel.core.ui.activities.MainActivity;
import rs.belnerel.post.ui.activities.PostActivity;
import rs.belnerel.home.api.models.response.categories.CategoryModel;
import rs.belnerel.welcome.ui.activities.WelcomeActivity;

/** Category and special post lists with paging, refresh, top banner, a failing page and an empty category. */
@RunWith(RobolectricTestRunner.class)
public class PostListTest extends ServerTest {

    /** The app's start: the welcome screen loads texts and categories, then opens the main screen. */
    public static MainActivity startApp() {
        // The welcome activity is closed by try-with-resources before MainActivity is built; only
        // the intent it started is carried over, so MainActivity receives whatever extras the
        // welcome screen put in it.
        Intent next;
        try (ActivityController<WelcomeActivity> c = Robolectric.buildActivity(WelcomeActivity.class).setup()) {
            // peek leaves the started intent queued, so the get on the next line can still take
            // it.
            waitFor(() -> shadowOf(c.get()).peekNextStartedActivity() != null);
            next = shadowOf(c.get()).getNextStartedActivity();
        }
        // Built through open so that it is closed after the test.
        MainActivity main = open(Robolectric.buildActivity(MainActivity.class, next));
        // Waits until the first TabLayout in the window exists and holds at least three tabs; find
        // is called twice because the layout may not exist yet on the first call.
        waitFor(() -> find(main.getWindow().getDecorView(), TabLayout.class) != null
                && find(main.getWindow().getDecorView(), TabLayout.class).getTabCount() > 2);
        return main;
    }

    /** Selects the home tab of that title and returns its list once page 1 is shown. */
    public static PostListFragment openCategory(MainActivity main, String title) {
        // Only the first TabLayout found depth-first is used.
        TabLayout tabs = find(main.getWindow().getDecorView(), TabLayout.class);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Every tab whose text matches is selected, so with duplicate titles the last match
            // ends up selected; String.valueOf turns null tab text into "null" instead of
            // throwing.
            if (title.equals(String.valueOf(tabs.getTabAt(i).getText()))) tabs.getTabAt(i).select();
        }
        // The list counts as ready once its fragment has a view and the progress header is GONE.
        waitFor(() -> list(main.getSupportFragmentManager(), title) != null
                && list(main.getSupportFragmentManager(), title).getView().findViewById(R.id.progressHeader).getVisibility() == View.GONE);
        return list(main.getSupportFragmentManager(), title);
    }

    /** Activities left open stay on the (static) event bus: each test closes its own. */
    static final List<ActivityController<?>> OPENED = new ArrayList<>();

    public static <T extends android.app.Activity> T open(ActivityController<T> c) {
        // Recorded before setup, so a controller whose setup throws is still closed after the
        // test.
        OPENED.add(c);
        return c.setup().get();
    }

    @org.junit.Before
    public void freshBus() throws Exception {
        freshEventBus();
    }

    @After
    public void closeAll() {
        // Closed newest first; clearing the list keeps this static field from carrying controllers
        // into the next test.
        for (int i = OPENED.size() - 1; i >= 0; i--) OPENED.get(i).close();
        OPENED.clear();
    }

    /** Lets the main looper's clock reach the next frame, so that pending layouts run. */
    public static void frame() {
        // Idling 100 ms of looper time also runs any delayed main-thread messages that fall due in
        // that span.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    /**
     * The row at that position once the list has laid it out. A layout request can stop below the
     * SwipeRefreshLayout here (Robolectric), so the ancestors are asked again.
     */
    public static View item(RecyclerView list, int position) {
        // At most 20 rounds; if the holder is still missing after them, the return line throws a
        // NullPointerException and the test fails.
        for (int i = 0; i < 20 && list.findViewHolderForAdapterPosition(position) == null; i++) {
            // Climbs from the list through every View parent and stops at the view root, which is
            // not a View.
            for (android.view.ViewParent v = list; v instanceof View; v = v.getParent()) ((View) v).requestLayout();
            waitFor(() -> true);
            frame();
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The post cards shown (view type 4; each page also brings its carousel entry). */
    public static int count(PostListFragment f) {
        // Counts over the adapter, not over laid-out rows, so cards below the visible area are
        // included.
        RecyclerView.Adapter<?> adapter = ((RecyclerView) f.getView().findViewById(R.id.itemList)).getAdapter();
        int posts = 0;
        for (int i = 0; i < adapter.getItemCount(); i++) if (adapter.getItemViewType(i) == 4) posts++;
        return posts;
    }

    static void scrollToEnd(PostListFragment f) {
        // A frame runs first so the content has its laid-out height; without it getBottom could
        // still be zero and the scroll would not reach the end.
        frame();
        NestedScrollView scroll = f.getView().findViewById(R.id.listScrollView);
        scroll.scrollTo(0, scroll.getChildAt(0).getBottom() - scroll.getHeight());
        // The fragment's scroll handler is called directly with the new Y offset; the other
        // offsets are passed as zero.
        f.onScrollChange(scroll, 0, scroll.getScrollY(), 0, 0);
    }

    @Test
    public void categoryPagesRefreshesShowsBannerKeepsListOnFailure() {
        // Page 1 shows 10 cards. Scrolling to the end adds 3 (13), a refresh returns to the 10 of
        // page 1, and a next page that fails leaves 10 in place and shows a toast.
        MainActivity main = startApp();
        PostListFragment politics = openCategory(main, "Politika");
        assertEquals(10, count(politics));
        assertEquals(View.VISIBLE, politics.getView().findViewById(R.id.icon).getVisibility());

        // A card opens the post through OpenPostEvent
        RecyclerView cards = politics.getView().findViewById(R.id.itemList);
        // Position 1 is the first card; clicking it must start PostActivity for post 54.
        item(cards, 1).performClick();
        // Idling the main looper delivers the event, so the activity is started before its intent
        // is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(PostActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(54, opened.getIntExtra("postIdKey", 0));
        // share on a small card whose row has no position (being removed) is ignored
        cards.getAdapter().createViewHolder(cards, 4).itemView.findViewById(R.id.cardIcon).performClick();
        // getNextStartedActivity already removed the earlier intent, so null here means this click
        // started nothing.
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        scrollToEnd(politics);
        waitFor(() -> count(politics) == 13);

        // onRefresh is called directly, as a pull-to-refresh gesture would call it.
        politics.onRefresh();
        waitFor(() -> count(politics) == 10);

        // a page that fails keeps the list and shows the server's message
        server.setMaintenance(true);
        // finally switches maintenance off even if the wait times out, so the server state does
        // not leak into later tests.
        try {
            scrollToEnd(politics);
            waitFor(() -> ShadowToast.getLatestToast() != null);
        } finally {
            server.setMaintenance(false);
        }
        assertEquals("Servis je trenutno nedostupan.", toast());
        // Still 10 cards: the failed page neither added nor removed any.
        assertEquals(10, count(politics));
    }

    @Test
    public void bottomBarThirdPageListsSpecialPosts() {
        MainActivity main = startApp();
        ((BottomNavigationView) main.findViewById(ViewIds.bottomNav)).setSelectedItemId(ViewIds.navEnglish);
        waitFor(() -> list(main.getSupportFragmentManager(), null) != null
                && count(list(main.getSupportFragmentManager(), null)) == 6);
    }

    @Test
    public void emptyCategoryShowsNoPosts() throws Exception {
        // Copies the seed data without any post of category 6, serves the copy from a second
        // ApiServer, and points the app at that server through the api.address system property.
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(
                Paths.get("stubs/api-server/data/apiserver/seed.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonArray kept = new JsonArray();
        for (JsonElement p : seed.getAsJsonArray("posts")) {
            if (p.getAsJsonObject().get("category_id").getAsInt() != 6) kept.add(p);
        }
        seed.add("posts", kept);
        Path file = Files.createTempFile("seed", ".json");
        Files.write(file, seed.toString().getBytes(StandardCharsets.UTF_8));
        // Port 0 lets the system pick a free port.
        ApiServer emptier = ApiServer.start(0, file);
        System.setProperty("api.address", emptier.address());
        try {
            PostListFragment world = openCategory(startApp(), "Svet");
            assertEquals(0, count(world));
            // No cards and no toast: an empty category is not shown as a failure.
            assertEquals(null, ShadowToast.getLatestToast());
        } finally {
            emptier.stop();
            // Restores the shared server's address before the file is deleted, so later tests talk
            // to that server again.
            System.setProperty("api.address", server.address());
            Files.delete(file);
        }
    }

    private static String toast() {
        // Reads the text from the toast's custom view and throws a NullPointerException if no
        // toast was shown.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(ViewIds.toastMessage)).getText().toString();
    }

    /** The shown list of that category title (null title: the special list, which has no category). */
    static PostListFragment list(FragmentManager fm, String title) {
        // Depth-first over the fragment tree: a match at this level is returned first, otherwise
        // the child manager of each added fragment is searched.
        for (Fragment f : fm.getFragments()) {
            // Fragments without a view are skipped, so a page of the same category that has no
            // view is not returned.
            if (f instanceof PostListFragment && f.isAdded() && f.getView() != null) {
                CategoryModel c = f.getArguments().getParcelable("categoryModelKey");
                // A null title matches only a fragment with no category; a title matches only a
                // category whose title is equal to it.
                if (title == null ? c == null : c != null && title.equals(c.getTitle())) return (PostListFragment) f;
            }
            PostListFragment inner = f.isAdded() ? list(f.getChildFragmentManager(), title) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    /**
     * Pre-order search: the view itself is checked first, then its children in index order, so the
     * first match in layout order is returned, or null if there is none.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
