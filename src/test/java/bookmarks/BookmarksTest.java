/*
 * Checks bookmarking end to end under Robolectric against the test API server. A card's share icon
 * opens a chooser around an ACTION_SEND intent carrying the title and a news.example link. The
 * card thumbnail toggles a bookmark, showing a toast and updating the stored list, and the
 * Bookmarks tab lists the saved post, then shows its empty state once it is removed. The post
 * detail menu toggles the same bookmark. Setup, teardown, app start, category opening and row
 * lookup all reuse PostListTest and PostDetailTest, and stored bookmarks are read directly from
 * the bookmarksList preference.
 */
package bookmarks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import apitest.ServerTest;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.R;
import postlist.PostListFragment;
import postlist.PostListTest;
import res.ViewIds;
import rs.belnerel.core.ui.activities.MainActivity;
import rs.belnerel.post.PostDetailTest;
import rs.belnerel.post.ui.activities.PostActivity;

/** Bookmarks from cards and the detail menu, the Bookmarks page, and share from a card. */
@RunWith(RobolectricTestRunner.class)
public class BookmarksTest extends ServerTest {

    @org.junit.Before
    public void freshBus() throws Exception {
        // Runs PostListTest's setup on a throwaway instance, so both classes start each test the
        // same way.
        new PostListTest().freshBus();
    }

    @After
    public void close() {
        // Reuses PostListTest's teardown so the screens opened through its helpers are closed
        // after each test.
        new PostListTest().closeAll();
    }

    private static String stored() {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("user_shared_preferences", Context.MODE_PRIVATE).getString("bookmarksList", "");
    }

    private static String toast() {
        // Running the main looper first lets a toast posted by the click appear before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(ViewIds.toastMessage)).getText().toString();
    }

    private static View card(RecyclerView list, int position) {
        return PostListTest.item(list, position);
    }

    @Test
    public void cardBookmarkListsOnBookmarksPageAndUnbookmarks() {
        MainActivity main = PostListTest.startApp();
        PostListFragment politics = PostListTest.openCategory(main, "Politika");
        RecyclerView cards = politics.getView().findViewById(R.id.itemList);
        View first = card(cards, 1);
        String title = ((TextView) first.findViewById(R.id.cardTitle)).getText().toString();

        // The card's share icon opens the share sheet with the title and the link
        first.findViewById(R.id.cardIcon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The started intent is the chooser; the ACTION_SEND intent that is shared sits inside its
        // EXTRA_INTENT extra.
        Intent send = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(title, send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("https://news.example/"));

        first.findViewById(R.id.thumbnail).performClick();
        assertEquals("Tekst je sačuvan.", toast());
        // The stored bookmark text must include the card's title.
        assertTrue(stored().contains(title));

        ((BottomNavigationView) main.findViewById(ViewIds.bottomNav)).setSelectedItemId(ViewIds.navBookmark);
        // The page fragment is created after the tab switch, so the test waits until one with a
        // view exists.
        waitFor(() -> page(main) != null);
        RecyclerView saved = page(main).getView().findViewById(ViewIds.refreshRecycler);
        assertEquals(1, saved.getAdapter().getItemCount());
        // refreshContent is the empty-state view; with one saved post it stays hidden.
        assertEquals(View.GONE, page(main).getView().findViewById(ViewIds.refreshContent).getVisibility());

        // un-bookmark from the Bookmarks page: the list refreshes to its empty text
        card(saved, 0).findViewById(R.id.thumbnail).performClick();
        assertEquals("Tekst je uklonjen iz sačuvanih.", toast());
        assertEquals(0, saved.getAdapter().getItemCount());
        View empty = page(main).getView().findViewById(ViewIds.refreshContent);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("Nema sačuvanih tekstova.",
                ((TextView) page(main).getView().findViewById(ViewIds.refreshEmptyText)).getText().toString());
    }

    @Test
    public void detailMenuTogglesBookmark() throws Exception {
        new PostDetailTest().texts();
        // Opens post 54 as a post (isPostKey); the wait for a non-empty title ensures the post has
        // loaded before the menu is used.
        Intent intent = new Intent().putExtra("postIdKey", 54).putExtra("isPostKey", true);
        PostActivity post = PostListTest.open(Robolectric.buildActivity(PostActivity.class, intent));
        waitFor(() -> ((TextView) post.findViewById(ViewIds.detailTitleId)).length() > 0);
        shadowOf(post).clickMenuItem(ViewIds.bookmark);
        assertEquals("Tekst je sačuvan.", toast());
        // The stored JSON must hold an object with id 54.
        assertTrue(stored().contains("\"id\":54"));
        shadowOf(post).clickMenuItem(ViewIds.bookmark);
        assertEquals("Tekst je uklonjen iz sačuvanih.", toast());
        // After the only bookmark is removed, the stored value is an empty JSON array, not the
        // empty-string default.
        assertEquals("[]", stored());
    }

    private static BookmarkFragment page(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Only a BookmarkFragment with a view counts; null means the page is not shown yet.
            if (f instanceof BookmarkFragment && f.getView() != null) return (BookmarkFragment) f;
        }
        return null;
    }
}
