/*
 * UI tests of the Weekly tab, the edition detail and the PDF reader, run under Robolectric against
 * the test server. Each test builds a real activity and polls with waitFor until the network reply
 * has been applied. State is read through recursive helpers that search the fragment and view
 * trees by type and return null until the target exists. The tests cover list paging and refresh,
 * the detail's texts and featured posts, and the read button. That button opens the reader, or the
 * payment screen for a premium edition without the PDF package. Unknown editions and failed
 * downloads end in a toast.
 */
package obvoTor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;


import java.util.ArrayList;
import java.util.List;

import adapters.ObvoTorRootAdapter;
import apitest.ServerTest;
import res.ViewIds;
import rs.belnerel.core.ui.activities.MainActivity;
import rs.belnerel.obvoTor.api.models.response.PrintEditionModel;
import rs.belnerel.obvoTor.ui.activities.ObvoTorActivity;
import rs.belnerel.payment.ui.activities.PaymentActivity;
import rs.belnerel.post.ui.activities.PostActivity;

/** The Weekly tab, the edition detail and the PDF reader against the local API server. */
@RunWith(RobolectricTestRunner.class)
public class PrintedEditionsTest extends ServerTest {

    /** The texts the welcome screen would have loaded. */
    @Before
    public void texts() throws Exception {
        // The screens take their texts from the loaded translations, so they are loaded before
        // each test.
        loadTranslations();
    }

    @Test
    public void weeklyTabListsPagesRefreshesAndOpensDetail() {
        // setup() drives the activity through create, start, resume and visible before the first
        // wait.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The TabLayout may not exist yet, which is why the null check comes first. The wait also
        // needs a second tab, since tab 1 is selected next.
        waitFor(() -> find(main.getWindow().getDecorView(), TabLayout.class) != null
                && find(main.getWindow().getDecorView(), TabLayout.class).getTabCount() > 1);
        find(main.getWindow().getDecorView(), TabLayout.class).getTabAt(1).select();
        // The list is ready once its adapter holds two sections: the newest edition and the older
        // ones.
        waitFor(() -> fragment(main, ObvoTorListFragment.class) != null && items(main).size() == 2);

        // page 1: the newest edition, then the first page of older ones
        assertEquals(List.of(8), ids(items(main).get(0)));
        assertEquals(List.of(7, 6, 5, 4, 3), ids(items(main).get(1)));

        // reaching the bottom pages in the rest of the older ones
        ObvoTorListFragment list = fragment(main, ObvoTorListFragment.class);
        NestedScrollView scroll = list.getView().findViewById(ViewIds.list_scroll);
        // 100000 is far beyond the content height. NestedScrollView clamps the scroll to the
        // bottom, which asks for the next page.
        scroll.scrollTo(0, 100_000);
        // Seven is the full count of older editions, so the second page has been appended.
        waitFor(() -> ids(items(main).get(1)).size() == 7);
        assertEquals(List.of(7, 6, 5, 4, 3, 2, 1), ids(items(main).get(1)));

        // swipe-to-refresh starts again at page 1
        list.onRefresh();
        // After the refresh only page 1's five older editions remain, which shows the list was
        // replaced and not appended.
        waitFor(() -> ids(items(main).get(1)).size() == 5);

        // a row tap opens the detail with the edition's id
        RecyclerView pastRows = find(rootRecycler(main).getChildAt(1), RecyclerView.class);
        // Row 0 of the older editions is edition 7. Idling the main looper runs the click's posted
        // work before the started intent is read.
        pastRows.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(ObvoTorActivity.class.getName(), opened.getComponent().getClassName());
        // The detail receives the id under the same key openEdition uses.
        assertEquals(7, opened.getIntExtra("obvoTorIdKey", 0));
    }

    @Test
    public void detailShowsEditionAndReaderLoadsPdf() {
        ObvoTorActivity activity = openEdition(7);
        waitFor(() -> fragment(activity, ObvoTorDetailFragment.class) != null);
        View detail = fragment(activity, ObvoTorDetailFragment.class).getView();
        assertTrue(texts(detail).contains("Nedeljnik broj 107"));
        // The detail shows the edition's title and its formatted date in visible text views.
        assertTrue(texts(detail).contains("28.02.2025"));

        // featured posts open the post
        RecyclerView featured = detail.findViewById(ViewIds.detail_list);
        assertEquals(3, featured.getAdapter().getItemCount());
        // The row's click listener may sit on a child view, so the first view in depth-first order
        // that has a listener is clicked.
        clickFirstClickable(featured.getChildAt(0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PostActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // "read" opens the reader, which fetches the URI and shows the downloaded PDF
        detail.findViewById(ViewIds.detail_action_button).performClick();
        // The reader is done once it exists and its loading layout is GONE. Both of its fields are
        // read directly.
        waitFor(() -> fragment(activity, PdfViewerFragment.class) != null
                && fragment(activity, PdfViewerFragment.class).loadingLayout.getVisibility() == View.GONE);
        PdfViewerFragment reader = fragment(activity, PdfViewerFragment.class);
        assertEquals(View.VISIBLE, reader.pdfView.getVisibility());
        // the PDF view logs when the bytes are not a PDF
        assertTrue(ShadowLog.getLogsForTag("PDFView").isEmpty());
    }

    @Test
    public void premiumEditionOffersSubscriptionUntilThePdfPackage() throws Exception {
        // signIn returns the token pair. subscribe then records a package for the access token
        // before the activity is built.
        String[] tokens = signIn("milica@example.com");
        subscribe(tokens[0], "subscription_monthly");   // a package without the PDF
        ObvoTorActivity activity = openEdition(8);
        waitFor(() -> fragment(activity, ObvoTorDetailFragment.class) != null);
        fragment(activity, ObvoTorDetailFragment.class).getView().findViewById(ViewIds.detail_action_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PaymentActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // No reader was opened, because the package lacks the PDF.
        assertTrue(fragment(activity, PdfViewerFragment.class) == null);

        // After the PDF package is bought, a new activity loads the detail again, so it sees the
        // new subscription.
        subscribe(tokens[0], "subscription_pdf_monthly");
        ObvoTorActivity subscriber = openEdition(8);
        waitFor(() -> fragment(subscriber, ObvoTorDetailFragment.class) != null);
        fragment(subscriber, ObvoTorDetailFragment.class).getView().findViewById(ViewIds.detail_action_button).performClick();
        waitFor(() -> fragment(subscriber, PdfViewerFragment.class) != null
                && fragment(subscriber, PdfViewerFragment.class).loadingLayout.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, fragment(subscriber, PdfViewerFragment.class).pdfView.getVisibility());
        assertTrue(ShadowLog.getLogsForTag("PDFView").isEmpty());
    }

    @Test
    public void unknownEditionShowsMessageAndCloses() {
        ObvoTorActivity activity = openEdition(999);
        // The activity finishes itself once the server reports the edition as unknown.
        waitFor(activity::isFinishing);
        assertEquals("Izdanje ne postoji.", toastText());
    }

    @Test
    public void failedDownloadShowsMessageAndPopsReader() {
        ObvoTorActivity activity = openEdition(5);
        waitFor(() -> fragment(activity, ObvoTorDetailFragment.class) != null);
        fragment(activity, ObvoTorDetailFragment.class).getView().findViewById(ViewIds.detail_action_button).performClick();
        // Pending transactions are run so the reader is attached now, not on a later looper pass.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertNotNull(fragment(activity, PdfViewerFragment.class));
        // the URI arrives while the main thread waits, so the download is queued but not started;
        // then the file host fails
        try { Thread.sleep(1500); } catch (InterruptedException e) { throw new AssertionError(e); }
        // Maintenance also makes the file host fail, and the finally block switches it off even if
        // the wait times out.
        server.setMaintenance(true);
        try {
            waitFor(() -> ShadowToast.getLatestToast() != null
                    && fragment(activity, PdfViewerFragment.class) == null);
        } finally {
            server.setMaintenance(false);
        }
        assertEquals("PDF nije dostupan.", toastText());
        // Only the reader is popped; the detail fragment stays.
        assertNotNull(fragment(activity, ObvoTorDetailFragment.class));
    }

    private static ObvoTorActivity openEdition(int id) {
        Intent intent = new Intent().putExtra("obvoTorIdKey", id);
        return Robolectric.buildActivity(ObvoTorActivity.class, intent).setup().get();
    }

    /**
     * Returns the root adapter's sections: index 0 is the newest edition, index 1 the older ones.
     */
    private static List<rs.belnerel.obvoTor.ui.adapters.models.ObvoTorRootAdapterModel> items(MainActivity main) {
        return ((ObvoTorRootAdapter) rootRecycler(main).getAdapter()).getItems();
    }

    private static RecyclerView rootRecycler(MainActivity main) {
        return fragment(main, ObvoTorListFragment.class).getView().findViewById(ViewIds.list_recycler);
    }

    private static List<Integer> ids(rs.belnerel.obvoTor.ui.adapters.models.ObvoTorRootAdapterModel section) {
        List<Integer> ids = new ArrayList<>();
        for (PrintEditionModel m : section.getPrintEditionModelList()) ids.add(m.getId());
        return ids;
    }

    /**
     * Reads the latest toast's message by its view id, so there must already be a toast with that
     * layout.
     */
    private static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(ViewIds.toastMessage)).getText().toString();
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        return fragment(activity.getSupportFragmentManager(), type);
    }

    /**
     * Searches depth-first and returns the first added fragment of the type whose view exists. It
     * looks into the child managers of added fragments only.
     */
    private static <T extends Fragment> T fragment(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.isAdded() && f.getView() != null) return type.cast(f);
            T inner = f.isAdded() ? fragment(f.getChildFragmentManager(), type) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    /**
     * Depth-first: the view itself is returned if it matches, otherwise each child subtree in
     * order.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Stops at the first view with a click listener and returns what performClick returned. It
     * gives false if no view in the subtree has a listener.
     */
    private static boolean clickFirstClickable(View view) {
        if (view.hasOnClickListeners()) return view.performClick();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickFirstClickable(((ViewGroup) view).getChildAt(i))) return true;
            }
        }
        return false;
    }

    /**
     * Collects the text of every VISIBLE TextView depth-first. Only each view's own visibility is
     * checked, not its parents'.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
