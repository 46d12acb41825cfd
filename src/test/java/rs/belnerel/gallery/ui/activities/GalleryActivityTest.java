/*
 * Robolectric tests of the photo gallery against the local API server, opened by an intent
 * carrying the image-of-the-day id. The main test waits for a first page of ten photos. It then
 * scrolls to the bottom twice to show that a second page brings the total to 14 and that paging
 * then stops. Finally it taps a photo to check that it moves into the top view without starting
 * another activity. A second test checks that id 0 finishes the screen at once. Recursive helpers
 * walk the window's view tree to find views by class and gather their texts.
 */
package rs.belnerel.gallery.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;


import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apitest.ServerTest;
import app.photo.AllPhotosView;
import app.photo.PhotoOfDayView;

/** The gallery opened with the image of the day's id, as BaseActivity opens it. */
@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest extends ServerTest {

    @Before
    public void texts() throws Exception {
        // Runs before each test so translated texts are in place before any screen is built.
        loadTranslations();
    }

    /**
     * Puts the id under "imageOfTheDayId" and takes the activity through create, start and resume
     * with setup.
     */
    private static GalleryActivity open(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GalleryActivity.class)
                .putExtra("imageOfTheDayId", id);
        return Robolectric.buildActivity(GalleryActivity.class, intent).setup().get();
    }

    @Test
    public void showsPhotoOfTheDayAllPhotosPagesAndSelects() {
        GalleryActivity gallery = open(13);
        // photos returns null until AllPhotosView is in the tree, so the null check guards the
        // adapter call that follows it.
        waitFor(() -> photos(gallery) != null && photos(gallery).getAdapter().getItemCount() == 10);
        assertTrue(texts(find(gallery, PhotoOfDayView.class)).contains("Zlatibor pod snegom"));

        // reaching the bottom loads page 2 (14 photos in all), then paging stops
        NestedScrollView scroll = find(gallery.getWindow().getDecorView(), NestedScrollView.class);
        // Calls the scroll listener directly with the largest reachable y, as a user reaching the
        // end would.
        gallery.onScrollChange(scroll, 0, bottom(scroll), 0, 0);
        waitFor(() -> photos(gallery).getAdapter().getItemCount() == 14);
        assertEquals(2, gallery.page);
        gallery.onScrollChange(scroll, 0, bottom(scroll), 0, 0);
        // A second scroll to the bottom must not load again: page stays at 2 once all 14 photos
        // are shown.
        assertEquals(2, gallery.page);

        // selecting a photo shows it on top, in this screen, without opening another gallery
        photos(gallery).scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        photos(gallery).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(find(gallery, PhotoOfDayView.class)).contains("Kalemegdan u zoru"));
        // A null next-started intent means the selection stayed on this screen.
        assertNull(shadowOf(gallery).getNextStartedActivity());
    }

    @Test
    public void galleryIdZeroClosesTheScreen() {
        assertTrue(open(0).isFinishing());
    }

    /**
     * NestedScrollView.scrollTo clamps to the scroll range, so asking for the child's bottom lands
     * at the last valid offset and that is what is returned. For example, 3000 of content in a
     * 1000 high view gives 2000.
     */
    private static int bottom(NestedScrollView scroll) {
        scroll.scrollTo(0, scroll.getChildAt(0).getBottom());
        return scroll.getScrollY();
    }

    private static RecyclerView photos(GalleryActivity gallery) {
        AllPhotosView all = find(gallery.getWindow().getDecorView(), AllPhotosView.class);
        // The search is limited to AllPhotosView, so another RecyclerView elsewhere on the screen
        // cannot be picked by mistake.
        return all == null ? null : find(all, RecyclerView.class);
    }

    private static <T extends View> T find(GalleryActivity gallery, Class<T> type) {
        return find(gallery.getWindow().getDecorView(), type);
    }

    /**
     * Depth-first pre-order search: the root is tested first, then the children in index order,
     * and the first match wins; returns null when nothing matches.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Collects the text of every TextView under root in depth-first order, including subclasses
     * such as Button and EditText; an empty list if there are none.
     */
    private static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        if (root instanceof TextView) out.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(texts(((ViewGroup) root).getChildAt(i)));
        }
        return out;
    }
}
