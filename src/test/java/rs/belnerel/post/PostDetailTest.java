/*
 * Robolectric tests of the post detail screen against the local API server. Event bus setup and
 * teardown are borrowed from PostListTest, and translations plus an empty token model are
 * installed before each test. open builds PostActivity with the extras the app uses and waits
 * until the post is shown or the screen finishes. The main test walks a loaded post: texts, web
 * view URL, lists, a comment like, links to other posts, comments, tags, share and font size.
 * Other tests cover a locked post before and after sign-in and subscription, sharing before the
 * data arrives, an unknown id, and back from a notification.
 */
package rs.belnerel.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import apitest.ServerTest;
import postlist.PostListTest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.R;
import app.common.WebViewUtils;
import res.ViewIds;
import rs.belnerel.MainApplication;
import rs.belnerel.addComment.ui.activities.AddCommentActivity;
import rs.belnerel.comment.ui.activities.CommentActivity;
import rs.belnerel.core.utils.bundle.models.CommentBundleModel;
import rs.belnerel.core.utils.bundle.models.NotificationBundleModel;
import rs.belnerel.payment.ui.activities.PaymentActivity;
import rs.belnerel.post.ui.activities.PostActivity;
import rs.belnerel.search.ui.activities.SearchActivity;
import rs.belnerel.signIn.api.models.response.signIn.OauthResponseModel;
import rs.belnerel.signIn.ui.activities.SignInActivity;
import rs.belnerel.welcome.ui.activities.WelcomeActivity;

/** The post detail and sharing from its menu, against the local API server. */
@RunWith(RobolectricTestRunner.class)
public class PostDetailTest extends ServerTest {

    @org.junit.Before
    public void freshBus() throws Exception {
        // Runs PostListTest's bus setup through a new instance, because JUnit runs only this
        // class's own @Before methods here.
        new PostListTest().freshBus();
    }

    @After
    public void close() {
        // Tears down through PostListTest too, matching the setup above and the activities opened
        // with PostListTest.open.
        new PostListTest().closeAll();
    }

    /** The texts the welcome screen loads. */
    @Before
    public void texts() throws Exception {
        loadTranslations();
        // An empty token model is saved so no token from an earlier test carries over; the
        // locked-post test signs in on its own later.
        MainApplication.saveOauthTokenModel(new OauthResponseModel());
    }

    /** Opens the post as BaseActivity.onOpenPostEvent does and waits until it is shown. */
    static PostActivity open(int id) {
        Intent intent = new Intent().putExtra("postIdKey", id).putExtra("isPostKey", true).putExtra("isShowTitle", false);
        PostActivity post = PostListTest.open(Robolectric.buildActivity(PostActivity.class, intent));
        // && binds tighter than ||, so the wait ends either when the activity is finishing (an
        // unknown post) or when the container is visible and the title has text.
        waitFor(() -> post.isFinishing() || post.findViewById(ViewIds.containerLayout).getVisibility() == View.VISIBLE
                && ((TextView) post.findViewById(ViewIds.detailTitleId)).length() > 0);
        return post;
    }

    private static String text(PostActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Idles first so a click that starts an activity from a posted task has done so; if nothing
     * was started, getNextStartedActivity returns null and the chain throws.
     */
    private static String nextStarted(PostActivity a) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void scriptCallsQuoteTheirTextArguments() {
        // String arguments are wrapped in single quotes and numbers passed bare, separated by
        // commas; a quote inside a string gets a backslash, so O'Brien becomes 'O\'Brien'.
        assertEquals("setZoom('1.5')", WebViewUtils.buildJsCall("setZoom", "1.5"));
        assertEquals("f('O\\'Brien',2)", WebViewUtils.buildJsCall("f", "O'Brien", 2));
    }

    @Test
    public void showsPostSectionsAndOpensCommentsTagsAndShare() {
        PostActivity post = open(49);
        assertEquals("Košarkaši osvojili Kup posle produžetka", text(post, ViewIds.detailTitleId));
        assertEquals("Sport", text(post, ViewIds.titleId));
        assertTrue(text(post, ViewIds.footerText).endsWith("Shutterstock"));
        // The article body loads in a WebView from the API's web-view URL for the post id.
        assertEquals("https://news-portal.example/api/1.0/web-view/post/49",
                shadowOf((android.webkit.WebView) post.findViewById(ViewIds.webView)).getLastLoadedUrl());
        assertEquals(View.VISIBLE, post.findViewById(ViewIds.statusLayout).getVisibility());
        // These three lists are the tags, the related posts and the comments preview, as the steps
        // below use them.
        assertTrue(((RecyclerView) post.findViewById(ViewIds.recyclerView)).getAdapter().getItemCount() > 0);
        assertTrue(((RecyclerView) post.findViewById(ViewIds.listView)).getAdapter().getItemCount() > 0);
        assertTrue(((RecyclerView) post.findViewById(ViewIds.historyList)).getAdapter().getItemCount() > 0);
        assertEquals(View.VISIBLE, post.findViewById(R.id.player_image).getVisibility());

        // a like in the comments preview likes that comment
        PostListTest.item(post.findViewById(ViewIds.historyList), 0).findViewById(ViewIds.detailSecondIcon).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Hvala na glasu.", ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(ViewIds.toastMessage)).getText().toString());

        // related posts and in-article links open posts (OpenPostEvent)
        PostListTest.item(post.findViewById(ViewIds.listView), 0).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The started intent carries the related post's id; 41 is the first related post shown for
        // post 49.
        assertEquals(41, shadowOf(post).getNextStartedActivity().getIntExtra("postIdKey", 0));
        android.webkit.WebView web = post.findViewById(ViewIds.webView);
        // true means the WebView does not load the link itself and the app opens a post instead;
        // the expected id is the number that starts the link's last path segment.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://news.example/svet/48-samit-lidera"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(48, shadowOf(post).getNextStartedActivity().getIntExtra("postIdKey", 0));

        // show comments -> CommentActivity with the post's bundle; send comment -> AddCommentActivity
        post.findViewById(ViewIds.showCommentsButton).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent comments = shadowOf(post).getNextStartedActivity();
        assertEquals(CommentActivity.class.getName(), comments.getComponent().getClassName());
        // The post's bundle travels as a Parcelable extra and keeps the post's id.
        assertEquals(49, ((CommentBundleModel) comments.getParcelableExtra("commentBundleModel")).getId());
        post.findViewById(R.id.action_button).performClick();
        assertEquals(AddCommentActivity.class.getName(), nextStarted(post));

        // a tag opens the search by that tag
        PostListTest.item(post.findViewById(ViewIds.recyclerView), 0).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent search = shadowOf(post).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        // Checks only that some tag text is passed on, not which one.
        assertTrue(search.getStringExtra("searchTagKey").length() > 0);

        // the menu's share sends the title and the link
        shadowOf(post).clickMenuItem(ViewIds.share);
        Intent chooser = shadowOf(post).getNextStartedActivity();
        // Share goes through a chooser, so the ACTION_SEND intent itself sits inside the chooser's
        // EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Košarkaši osvojili Kup posle produžetka", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // "/49-" is the post id followed by a hyphen, the same link shape as the in-article link
        // used above.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("/49-"));

        // font size: the panel opens and the value is kept in seekBarProgress
        shadowOf(post).clickMenuItem(ViewIds.fontSize);
        assertEquals(View.VISIBLE, post.findViewById(ViewIds.extrasLayout).getVisibility());
        ((SeekBar) post.findViewById(ViewIds.seekBar)).setProgress(70);
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("user_shared_preferences", Context.MODE_PRIVATE);
        assertEquals(70, prefs.getInt("seekBarProgress", 0));
    }

    @Test
    public void lockedPostShowsPremiumPromptUntilSubscribed() throws Exception {
        // Post 53 is locked for readers without a package, so the premium prompt replaces the
        // status row.
        PostActivity locked = open(53);
        assertEquals(View.VISIBLE, locked.findViewById(ViewIds.keyItemBinding).getVisibility());
        assertEquals(View.GONE, locked.findViewById(ViewIds.statusLayout).getVisibility());
        locked.findViewById(R.id.confirmButton).performClick();
        assertEquals(PaymentActivity.class.getName(), nextStarted(locked));
        locked.findViewById(R.id.cancelText).performClick();
        assertEquals(SignInActivity.class.getName(), nextStarted(locked));

        // signed in without a package: the bearer goes along and the prompt stays; a subscriber reads it whole
        String[] tokens = signIn("milica@example.com");
        PostActivity signedIn = open(53);
        assertEquals("Bearer " + tokens[0], shadowOf((android.webkit.WebView) signedIn.findViewById(ViewIds.webView))
                .getLastAdditionalHttpHeaders().get("Authorization"));
        // Once signed in, the sign-in choice is hidden while the subscribe prompt stays.
        assertEquals(View.GONE, signedIn.findViewById(R.id.cancelText).getVisibility());
        assertEquals(View.VISIBLE, signedIn.findViewById(ViewIds.keyItemBinding).getVisibility());
        // After the server records a subscription, a newly opened screen shows the post in full.
        subscribe(tokens[0], "subscription_monthly");
        PostActivity subscriber = open(53);
        assertEquals(View.GONE, subscriber.findViewById(ViewIds.keyItemBinding).getVisibility());
        assertEquals(View.VISIBLE, subscriber.findViewById(ViewIds.statusLayout).getVisibility());
    }

    @Test
    public void shareBeforeThePostArrivesDoesNothing() {
        Intent intent = new Intent().putExtra("postIdKey", 49);
        // Only create runs and only postIdKey is set, so share is tried before the post has
        // loaded; the later wait lets the load finish before the controller closes.
        try (org.robolectric.android.controller.ActivityController<PostActivity> c =
                Robolectric.buildActivity(PostActivity.class, intent).create()) {
            shadowOf(c.get()).clickMenuItem(ViewIds.share);
            assertEquals(null, shadowOf(c.get()).getNextStartedActivity());
            waitFor(() -> ((TextView) c.get().findViewById(ViewIds.detailTitleId)).length() > 0);
        }
    }

    @Test
    public void unknownPostShowsErrorAndCloses() {
        // 9999 is an id the server does not have; open returns once the activity is finishing, and
        // the error toast is checked after that.
        PostActivity post = open(9999);
        waitFor(post::isFinishing);
        assertEquals("Vest ne postoji.", ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(ViewIds.toastMessage)).getText().toString());
    }

    @Test
    public void fromNotificationBackOpensWelcome() {
        // With a notification model in the extras, back starts WelcomeActivity and finishes the
        // post instead of only closing it.
        Intent intent = new Intent().putExtra("postIdKey", 54)
                .putExtra("notificationModel", new NotificationBundleModel(54, true));
        PostActivity post = PostListTest.open(Robolectric.buildActivity(PostActivity.class, intent));
        post.onBackPressed();
        assertEquals(WelcomeActivity.class.getName(), shadowOf(post).getNextStartedActivity().getComponent().getClassName());
        assertTrue(post.isFinishing());
    }
}
