/*
 * Opens CommentActivity and AddCommentActivity for post 50 with the extras PostActivity would
 * pass, and checks them against the stub server. Expected nicks, ids, counts and vote totals are
 * read from the server's own answers through get. The lists sit in fragments tagged f0 (by
 * creation) and f1 (by likes). Votes are checked on the server and in the commentsList preference,
 * and a new comment is checked as the server's newest. Each test first resets the event bus and
 * translations; afterwards every opened activity is closed and maintenance is switched off.
 */
package rs.belnerel.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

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

import addcomment.ui.SuccessAddCommentFragment;
import apitest.ServerTest;
import app.R;
import app.comments2.CommentsFragment;
import rs.belnerel.addComment.ui.activities.AddCommentActivity;
import rs.belnerel.comment.ui.activities.CommentActivity;
import rs.belnerel.core.utils.bundle.models.CommentBundleModel;
import rs.belnerel.core.utils.bundle.models.SendCommentBundleModel;

/** The comment list, votes and adding a comment or reply, started as PostActivity starts them (post 50: 14 comments at first). */
@RunWith(RobolectricTestRunner.class)
public class CommentScreensTest extends ServerTest {
    /**
     * JUnit makes a new instance for each test, so this list holds only the current test's
     * activities.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        freshEventBus();
        loadTranslations();
    }

    @After
    public void close() {
        // Switched off here as well because a test can end with maintenance on;
        // voteIsSentStoredAndOnlyOnce finishes that way.
        server.setMaintenance(false);
        for (ActivityController<?> c : opened) c.close();
    }

    private <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent);
        opened.add(c);
        return c.setup().get();
    }

    private CommentActivity comments() {
        // Post 50 with 14 as the comment count shown up front; author and source fill the header
        // line that listListShowsTwoOrdersAndPages checks.
        return open(CommentActivity.class, new Intent().putExtra("commentBundleModel",
                new CommentBundleModel(50, "Kultura", "#8E24AA", 14, "Narodni muzej", "Autor", "Izvor", "10:00")));
    }

    private static RecyclerView list(CommentActivity a, int tab) {
        // Each tab's fragment is looked up by the tag "f" plus the tab index; the result is null
        // until that page and its view exist.
        Fragment f = a.getSupportFragmentManager().findFragmentByTag("f" + tab);
        return f == null || f.getView() == null ? null : f.getView().findViewById(R.id.list);
    }

    private static String nick(RecyclerView list, int row) {
        // Reads the laid-out child at that index, so the row must be on screen.
        return ((TextView) list.getChildAt(row).findViewById(R.id.detailSecond)).getText().toString();
    }

    private static JsonObject serverComment(int id) throws Exception {
        // Searches only the first three pages in creation order and returns null if the id is on
        // none of them.
        for (int page = 1; page <= 3; page++) {
            for (com.google.gson.JsonElement c : get("/comments?post=50&order=created&page=" + page).getAsJsonArray("data")) {
                if (c.getAsJsonObject().get("id").getAsInt() == id) return c.getAsJsonObject();
            }
        }
        return null;
    }

    private static int newest(int row) throws Exception {
        return get("/comments?post=50&order=created&page=1").getAsJsonArray("data").get(row).getAsJsonObject().get("id").getAsInt();
    }

    private static int count() throws Exception {
        // Total count taken as a full page 1 of 10 plus the size of page 2; for example, 5 on page
        // 2 gives 15. This assumes page 1 is full and no comment reaches page 3.
        return get("/comments?post=50&order=created&page=2").getAsJsonArray("data").size() + 10;
    }

    private static String first(String order) throws Exception {
        // Nick of the first comment on page 1 in the given order.
        return get("/comments?post=50&page=1&order=" + order).getAsJsonArray("data").get(0).getAsJsonObject().get("nick").getAsString();
    }

    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toastMessage)).getText().toString();
    }

    private static String stored() {
        // Votes are stored in the app's shared preferences under commentsList; an empty string
        // comes back when nothing is stored.
        return RuntimeEnvironment.getApplication().getSharedPreferences("user_shared_preferences", Context.MODE_PRIVATE)
                .getString("commentsList", "");
    }

    private static void toBottom(CommentsFragment list, NestedScrollView scroll) {
        // Scrolls so the bottom of the content meets the bottom of the viewport, then calls the
        // fragment's handler directly with the new offset.
        scroll.scrollTo(0, scroll.getChildAt(0).getBottom() - scroll.getHeight());
        list.onScrollChange(scroll, 0, scroll.getScrollY(), 0, 0);
    }

    @Test
    public void listShowsTwoOrdersAndPages() throws Exception {
        // Read from the server before the screen loads anything.
        int total = count();
        CommentActivity a = comments();
        waitFor(() -> list(a, 0) != null && list(a, 0).getAdapter().getItemCount() == 10);
        assertEquals(first("created"), nick(list(a, 0), 0)); // newest first
        CommentsFragment newest = (CommentsFragment) a.getSupportFragmentManager().findFragmentByTag("f0");
        assertEquals("Autor: Autor | Izvor: Izvor",
                ((TextView) newest.getView().findViewById(R.id.detailTitleId)).getText().toString());
        NestedScrollView scroll = (NestedScrollView) newest.getView();
        // a page that fails to load is asked for again at the next scroll to the bottom
        server.setMaintenance(true);
        toBottom(newest, scroll);
        waitFor(() -> scroll.findViewById(R.id.progress).getVisibility() == View.GONE);
        server.setMaintenance(false);
        toBottom(newest, scroll);
        waitFor(() -> list(a, 0).getAdapter().getItemCount() == total);

        ((com.google.android.material.tabs.TabLayout) a.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // The second list appears only after its tab is selected, and its page 1 also holds 10.
        waitFor(() -> list(a, 1) != null && list(a, 1).getAdapter().getItemCount() == 10);
        assertEquals(first("like"), nick(list(a, 1), 0)); // most liked first
        assertEquals("Najpopularniji", ((com.google.android.material.tabs.TabLayout) a.findViewById(R.id.tabLayout)).getTabAt(1).getText());
    }

    @Test
    public void voteIsSentStoredAndOnlyOnce() throws Exception {
        CommentActivity a = comments();
        waitFor(() -> list(a, 0) != null && list(a, 0).getAdapter().getItemCount() == 10);
        // Ids of the first two comments in creation order, which are rows 0 and 1 of the list.
        int id = newest(0), next = newest(1);
        int likes = serverComment(id).get("like_count").getAsInt();
        // detailSecondIcon acts as like here: the server's like count rises by one.
        list(a, 0).getChildAt(0).findViewById(R.id.detailSecondIcon).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null && toast().equals("Hvala na glasu."));
        assertEquals(likes + 1, serverComment(id).get("like_count").getAsInt());
        // The trailing comma keeps one id from matching a longer one, so id 12 does not match
        // "\"id\":123,".
        assertTrue(stored().contains("\"id\":" + id + ","));
        // the voted row's holder, bound again to a comment not voted on, takes a vote again
        RecyclerView.ViewHolder voted = list(a, 0).getChildViewHolder(list(a, 0).getChildAt(0));
        RecyclerView.Adapter adapter = list(a, 0).getAdapter();
        // Binding position 1 to the voted row's holder must make the button clickable again;
        // binding position 0 afterwards restores the row for the steps below.
        adapter.onBindViewHolder(voted, 1);
        assertTrue(voted.itemView.findViewById(R.id.detailSecondIcon).isClickable());
        adapter.onBindViewHolder(voted, 0);

        // a voted comment can't be voted again, here or when the list is opened anew
        int dislikes = serverComment(id).get("dislike_count").getAsInt();
        // detailFirstIcon acts as dislike on the row already voted on; the dislike count must stay
        // unchanged.
        list(a, 0).getChildAt(0).findViewById(R.id.detailFirstIcon).performClick();
        // A second screen reads the stored votes again, and like on the same comment must not
        // raise the count.
        CommentActivity again = comments();
        waitFor(() -> list(again, 0) != null && list(again, 0).getAdapter().getItemCount() == 10);
        list(again, 0).getChildAt(0).findViewById(R.id.detailSecondIcon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(likes + 1, serverComment(id).get("like_count").getAsInt());
        assertEquals(dislikes, serverComment(id).get("dislike_count").getAsInt());

        // a failed vote shows the failure text and stores nothing
        server.setMaintenance(true);
        // Row 1 was never voted on; with the server down the vote fails and its id must not be
        // stored.
        list(again, 0).getChildAt(1).findViewById(R.id.detailFirstIcon).performClick();
        waitFor(() -> toast().equals("Glas nije zabeležen."));
        assertFalse(stored().contains("\"id\":" + next + ","));
    }

    /**
     * Fills the form by view id: editAddressInput gets the name, editPhoneInput the e-mail and
     * editEmailInput the comment text.
     */
    private static void fill(AddCommentActivity a, String name, String email, String content) {
        ((EditText) a.findViewById(R.id.editAddressInput)).setText(name);
        ((EditText) a.findViewById(R.id.editPhoneInput)).setText(email);
        ((EditText) a.findViewById(R.id.editEmailInput)).setText(content);
    }

    @Test
    public void addCommentValidatesAndPosts() throws Exception {
        int total = count();
        SendCommentBundleModel bundle = new SendCommentBundleModel();
        bundle.setParentId(50); // as PostActivity.sendComment sends it
        AddCommentActivity a = open(AddCommentActivity.class, new Intent().putExtra("commentBundleModel", bundle));
        View submit = a.findViewById(R.id.action_button);
        // Submit starts disabled, and editContent stays hidden for a comment that is not a reply.
        assertFalse(submit.isEnabled());
        assertEquals(View.GONE, a.findViewById(R.id.editContent).getVisibility());

        fill(a, "Petar", "nije-email", "Odlična izložba, preporučujem.");
        // Enabled once all three fields have text; validation runs only on click.
        assertTrue(submit.isEnabled());
        submit.performClick();
        assertEquals("E-mail nije ispravan.", ((EditText) a.findViewById(R.id.editPhoneInput)).getError().toString());
        // "Kra" is too short and is rejected on the comment field; the unchanged server count
        // below shows neither rejected attempt sent anything.
        fill(a, "Petar", "petar@example.com", "Kra");
        submit.performClick();
        assertEquals("Komentar je obavezan.", ((EditText) a.findViewById(R.id.editEmailInput)).getError().toString());
        assertEquals(total, count()); // nothing was sent

        fill(a, "Petar", "petar@example.com", "Odlična izložba, preporučujem.");
        submit.performClick();
        // Success is shown by SuccessAddCommentFragment taking over the container.
        waitFor(() -> a.getSupportFragmentManager().findFragmentById(R.id.container) instanceof SuccessAddCommentFragment);
        JsonObject newest = get("/comments?post=50&page=1&order=created").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("Petar", newest.get("nick").getAsString());
        assertEquals(total + 1, count());
    }

    @Test
    public void replyCarriesParentAndShowsNick() throws Exception {
        CommentActivity list = comments();
        waitFor(() -> list(list, 0) != null && list(list, 0).getAdapter().getItemCount() == 10);
        int id = newest(0);
        String nick = nick(list(list, 0), 0);
        // detailFirst on a row starts the reply screen; the test then opens the started intent
        // itself.
        list(list, 0).getChildAt(0).findViewById(R.id.detailFirst).performClick(); // answer to the newest comment
        shadowOf(Looper.getMainLooper()).idle();
        Intent reply = shadowOf(list).getNextStartedActivity();
        assertEquals(AddCommentActivity.class.getName(), reply.getComponent().getClassName());

        AddCommentActivity a = open(AddCommentActivity.class, reply);
        // In reply mode editContent is shown and editNameInput holds "@" followed by the parent's
        // nick.
        assertEquals(View.VISIBLE, a.findViewById(R.id.editContent).getVisibility());
        assertEquals("@" + nick, ((EditText) a.findViewById(R.id.editNameInput)).getText().toString());
        fill(a, "Jovan", "jovan@example.com", "Slažem se sa Sanjom.");
        a.findViewById(R.id.action_button).performClick();
        waitFor(() -> a.getSupportFragmentManager().findFragmentById(R.id.container) instanceof SuccessAddCommentFragment);
        assertEquals(id, parentOfNewest());
    }

    /** The server's own record of the newest comment (the list answer leaves parent_id out). */
    private static int parentOfNewest() throws Exception {
        // Reads the running server's private fields by reflection: data, its comments list and the
        // last entry's parentId. The last entry is taken as the newest comment, and any rename of
        // these fields fails the lookup.
        java.lang.reflect.Field f = apiserver.ApiServer.class.getDeclaredField("data");
        f.setAccessible(true);
        Object data = f.get(server);
        java.lang.reflect.Field cf = data.getClass().getDeclaredField("comments");
        cf.setAccessible(true);
        List<?> all = (List<?>) cf.get(data);
        Object last = all.get(all.size() - 1);
        java.lang.reflect.Field p = last.getClass().getDeclaredField("parentId");
        p.setAccessible(true);
        return p.getInt(last);
    }
}
