/*
 * Robolectric tests of the search screen against the local API server, opened with no extras as
 * from the main screen or with a tag. Expected counts are not fixed numbers: hits asks the server
 * directly and follows its pages, so each check is that the screen shows as many results as the
 * API returns for the same query. The tests cover text search with a group filter and opening a
 * result, tag search paging to the end, and the no-results, empty-term and failed-call messages.
 */
package rs.belnerel.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import apitest.ServerTest;
import app.R;
import rs.belnerel.post.ui.activities.PostActivity;
import rs.belnerel.search.ui.activities.SearchActivity;

/** Search opened from the main screen's icon (no extras) and from a tag (extra searchTagKey). */
@RunWith(RobolectricTestRunner.class)
public class SearchTest extends ServerTest {
    /**
     * Every controller a test opens is kept here so close() can destroy all of them, in opening
     * order.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        freshEventBus();
        loadTranslations();
    }

    @After
    public void close() {
        // Maintenance is switched off after every test, because the failed-call test turns it on
        // and the server is shared.
        server.setMaintenance(false);
        for (ActivityController<?> c : opened) c.close();
    }

    /**
     * The controller is recorded before setup, so it is still closed when setup throws.
     */
    private SearchActivity open(Intent intent) {
        ActivityController<SearchActivity> c = Robolectric.buildActivity(SearchActivity.class, intent);
        opened.add(c);
        return c.setup().get();
    }

    /** How many posts the server finds, over all pages. */
    private static int hits(String query) throws Exception {
        int n = 0;
        for (int page = 1; ; page++) {
            JsonObject answer = get("/search?" + query + "&page=" + page);
            n += answer.getAsJsonArray("data").size();
            if (answer.get("next") == null || answer.get("next").isJsonNull()) return n;
        }
    }

    private static RecyclerView results(SearchActivity a) {
        return a.findViewById(R.id.recyclerView);
    }

    private static void type(SearchActivity a, String term) {
        EditText input = a.findViewById(R.id.searchInputId);
        input.setText(term);
        // onEditorAction with IME_ACTION_SEARCH triggers the same listener as the keyboard's
        // search key.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toastMessage)).getText().toString();
    }

    @Test
    public void textSearchFiltersByGroupAndOpensPost() throws Exception {
        SearchActivity a = open(new Intent());
        assertEquals("Pretraga", ((TextView) a.findViewById(R.id.toolbar_title)).getText().toString());
        RecyclerView chips = a.findViewById(R.id.secondaryRecyclerView);
        // The chip at index 3 is the video group, the one tapped below.
        assertEquals("Video", ((TextView) chips.getChildAt(3).findViewById(R.id.item_section_message)).getText().toString());

        type(a, "izbor");
        int all = hits("term=izbor&is_tag=false&group=all");
        // The expected count comes from the server before the wait, so the screen is compared with
        // the API, not with itself.
        waitFor(() -> results(a).getAdapter().getItemCount() == all);
        chips.getChildAt(3).findViewById(R.id.item_section_message).performClick();
        int video = hits("term=izbor&is_tag=false&group=video");
        waitFor(() -> results(a).getAdapter().getItemCount() == video);
        // The video count must be non-empty and smaller than the total, which shows the filter
        // really narrows the results.
        assertEquals(true, video > 0 && video < all);

        results(a).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent post = shadowOf(a).getNextStartedActivity();
        assertEquals(PostActivity.class.getName(), post.getComponent().getClassName());
        // The opened post must be the first video hit on page 1 of the same query.
        assertEquals(get("/search?term=izbor&is_tag=false&group=video&page=1").getAsJsonArray("data").get(0)
                .getAsJsonObject().get("id").getAsInt(), post.getIntExtra("postIdKey", 0));
    }

    @Test
    public void tagSearchPagesToTheEnd() throws Exception {
        SearchActivity a = open(new Intent().putExtra("searchTagKey", "izbori"));
        int tagged = hits("term=izbori&is_tag=true&group=all");
        // The first page holds 10 results, so reaching all 13 tagged posts needs at least one more
        // page.
        waitFor(() -> results(a).getAdapter().getItemCount() == 10);
        NestedScrollView scroll = a.findViewById(R.id.scrollView);
        // Scrolls so the bottom of the viewport meets the bottom of the content, then calls the
        // listener with that y, as a user reaching the end would.
        scroll.scrollTo(0, scroll.getChildAt(0).getBottom() - scroll.getHeight());
        a.onScrollChange(scroll, 0, scroll.getScrollY(), 0, 0);
        waitFor(() -> results(a).getAdapter().getItemCount() == tagged);
        // Asserting the server's count makes sure the data really spans more than one page.
        assertEquals(13, tagged);
    }

    @Test
    public void noHitsEmptyTermAndFailedCall() throws Exception {
        SearchActivity a = open(new Intent());
        type(a, "xyzzy");
        waitFor(() -> a.findViewById(R.id.empty_state).getVisibility() == View.VISIBLE);
        assertEquals("Nema rezultata.", ((TextView) a.findViewById(R.id.empty_state_text)).getText().toString());

        type(a, "");
        // The null check comes first because toast() dereferences the latest toast; an empty term
        // only produces this message.
        waitFor(() -> ShadowToast.getLatestToast() != null && toast().equals("Unesite pojam za pretragu."));

        // With maintenance on, the server fails the call and the screen shows its
        // service-unavailable toast; close() switches maintenance off again.
        server.setMaintenance(true);
        type(a, "izbor");
        waitFor(() -> toast().equals("Servis je trenutno nedostupan."));
    }
}
