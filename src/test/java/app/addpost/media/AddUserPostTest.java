/*
 * Drives AddUserPostActivity under Robolectric against the local API server from ServerTest. Each
 * test starts from a new event bus and freshly loaded translations, opens the activity and waits
 * for its form. It then fills fields, attaches sparse temporary files through the presenter and
 * clicks submit. Results are read from field errors, the latest toast, started intents and the
 * posts the server recorded, with expected texts taken from the loaded TranslateModel.
 */
package app.addpost.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import apitest.ServerTest;
import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import res.ViewIds;
import rs.belnerel.addUserPost.ui.activities.AddUserPostActivity;
import rs.belnerel.welcome.api.models.response.TranslateModel;

/** The citizen report against the local API server, with its field, file and permission checks. */
@RunWith(RobolectricTestRunner.class)
public class AddUserPostTest extends ServerTest {

    private ActivityController<AddUserPostActivity> controller;
    private AddUserPostActivity activity;
    private AddUserPostFragment form;
    private TranslateModel t;

    @Before
    public void open() throws Exception {
        // The bus is reset before anything registers on it, so activities from other test classes
        // receive no events from this one.
        freshEventBus();
        // Translations are loaded before the activity starts, so its texts and the expected
        // strings below come from the same model.
        t = loadTranslations();
        ShadowToast.reset();
        controller = Robolectric.buildActivity(AddUserPostActivity.class);
        // setup() brings the activity up to resumed and visible, so the form fragment is attached
        // by the time it is looked up.
        activity = controller.setup().get();
        form = (AddUserPostFragment) activity.getSupportFragmentManager().findFragmentById(ViewIds.fragmentContainer);
        // the upload limit has loaded when the form is shown again
        waitFor(() -> form.contentLayout.getVisibility() == View.VISIBLE && form.progressBar.getVisibility() == View.GONE);
    }

    @After
    public void close() {
        controller.close();
    }

    private File file(String name, long size) throws Exception {
        // Each file gets a new temporary directory, so repeated names never collide. setLength
        // makes a file of exactly size bytes without writing data.
        File f = new File(Files.createTempDirectory("report").toFile(), name);
        try (RandomAccessFile r = new RandomAccessFile(f, "rw")) {
            r.setLength(size);
        }
        return f;
    }

    private static String toast() {
        // Pending main-thread work runs first so a toast posted to the looper is shown. The text
        // is read from the custom toast layout, and if no toast was shown at all this throws.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(ViewIds.toastMessage)).getText().toString();
    }

    private void fill(String title, String name, String email, String location, String content) {
        // All five inputs are set before the click, so each call submits exactly the given values.
        form.postInput.setText(title);
        form.nameInput.setText(name);
        form.emailInput.setText(email);
        form.locationInput.setText(location);
        form.contentInput.setText(content);
        form.postInput.setError(null);
        form.submitButton.performClick();
    }

    @Test
    public void reportWithAPhotoIsPostedAndShowsTheSuccessText() throws Exception {
        assertEquals(t.getmAddUserPostActivityToolbarTitleText(), ((TextView) activity.findViewById(ViewIds.toolbarTitle)).getText().toString());
        // with the permission, "add file" offers the camera, which writes to a shareable content URI
        android.content.pm.ResolveInfo camera = new android.content.pm.ResolveInfo();
        // A fake camera activity is registered so the image capture intent resolves and the form
        // offers it.
        camera.activityInfo = new android.content.pm.ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new android.content.Intent("android.media.action.IMAGE_CAPTURE"), camera);
        // The permission is granted up front, so the click goes straight to the picker instead of
        // a permission request.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        form.addFileButton.performClick();
        // The started intent wraps the capture intent under EXTRA_INTENT, and its output extra is
        // the content URI the photo is written to.
        android.content.Intent capture = shadowOf(activity).getNextStartedActivity().getParcelableExtra(android.content.Intent.EXTRA_INTENT);
        // The file name ends in six digits, an underscore, six digits and .png; stripping that
        // leaves a fixed prefix to compare.
        assertEquals("content://rs.belnerel.fileprovider/captures/capture_img_", String.valueOf(capture.getParcelableExtra("output")).replaceAll("\\d{6}_\\d{6}\\.png$", ""));

        // The count is taken first because the server is shared across the class and may already
        // hold posts from the other test.
        int before = server.userPosts().size();
        // A 2048-byte jpg is within every limit and becomes the list's single row.
        form.presenter.attachFile(file("nezgoda.jpg", 2048));
        assertEquals(1, form.recyclerView.getAdapter().getItemCount());
        // two videos over one file's cap together, under the whole upload's
        form.presenter.attachFile(file("snimak1.mp4", 6 << 20));
        form.presenter.attachFile(file("snimak2.mp4", 6 << 20));
        assertEquals(View.VISIBLE, form.recyclerView.getVisibility());

        fill("Saobraćajna nezgoda", "Milica", "milica@example.com", "Beograd", "Na raskrsnici su se sudarila dva automobila.");
        // The post goes over the network, so the test waits until the server has recorded it.
        waitFor(() -> server.userPosts().size() == before + 1);
        Map<String, Object> post = server.userPosts().get(before);
        assertEquals("Saobraćajna nezgoda", post.get("title"));
        assertEquals("Beograd", post.get("location"));
        // The photo was attached first, so it comes first in the sent file list.
        assertEquals("nezgoda.jpg", ((List<Map<String, Object>>) post.get("files")).get(0).get("name"));
        // On success the activity finishes and the success description appears as a toast.
        waitFor(activity::isFinishing);
        assertEquals(t.getmAddSuccessUserPostFragmentDescriptionText(), toast());
    }

    @Test
    public void fieldFileAndPermissionChecks() throws Exception {
        int before = server.userPosts().size();
        String content = "Na raskrsnici su se sudarila dva automobila.";
        // Each row holds the five values with one of them bad, the input that should carry the
        // error, and the expected translated text. Empty values test the required checks, and
        // short or malformed ones test the format checks.
        Object[][] cases = {
                {new String[]{"", "Milica", "m@example.com", "Beograd", content}, form.postInput, t.getmAddUserPostFragmentRequestTitleRequired()},
                {new String[]{"Vest", "Milica", "m@example.com", "Beograd", content}, form.postInput, t.getmAddUserPostFragmentRequestTitleWrongFormat()},
                {new String[]{"Nezgoda", "", "m@example.com", "Beograd", content}, form.nameInput, t.getmAddUserPostFragmentRequestNameRequired()},
                {new String[]{"Nezgoda", "M", "m@example.com", "Beograd", content}, form.nameInput, t.getmAddUserPostFragmentRequestNameWrongFormat()},
                {new String[]{"Nezgoda", "Milica", "", "Beograd", content}, form.emailInput, t.getmAddUserPostFragmentRequestEmailRequired()},
                {new String[]{"Nezgoda", "Milica", "milica@", "Beograd", content}, form.emailInput, t.getmAddUserPostFragmentRequestEmailWrongFormat()},
                {new String[]{"Nezgoda", "Milica", "m@example.com", "", content}, form.locationInput, t.getmAddUserPostFragmentRequestLocationRequired()},
                {new String[]{"Nezgoda", "Milica", "m@example.com", "BG", content}, form.locationInput, t.getmAddUserPostFragmentRequestLocationWrongFormat()},
                {new String[]{"Nezgoda", "Milica", "m@example.com", "Beograd", ""}, form.contentInput, t.getmAddUserPostFragmentRequestContentRequired()},
                {new String[]{"Nezgoda", "Milica", "m@example.com", "Beograd", "Kratko."}, form.contentInput, t.getmAddUserPostFragmentRequestContentWrongFormat()},
        };
        for (Object[] c : cases) {
            EditText input = (EditText) c[1];
            // The error is cleared first, so an error left by an earlier row can't make the
            // assertion pass.
            input.setError(null);
            String[] v = (String[]) c[0];
            fill(v[0], v[1], v[2], v[3], v[4]);
            // getError returns a CharSequence, and String.valueOf makes it comparable; with no
            // error it yields "null", which fails the check.
            assertEquals(c[2], String.valueOf(input.getError()));
        }

        // a file over the size limit and a file of another type are refused
        form.presenter.attachFile(file("velika.mp4", 20971521));
        assertEquals(t.getmAddUserPostPresenterPhotoWrongSize(), toast());
        form.presenter.attachFile(file("beleska.txt", 10));
        assertEquals(t.getmAddUserPostPresenterPhotoWrongExtension(), toast());
        assertEquals(0, form.recyclerView.getAdapter().getItemCount());

        // each file under its own cap, all of them over the whole upload's: nothing is sent
        for (int i = 0; i < 3; i++) form.presenter.attachFile(file("snimak" + i + ".mp4", 8 << 20));
        fill("Saobraćajna nezgoda", "Milica", "m@example.com", "Beograd", content);
        // The total is checked on submit, not when the files are attached.
        assertEquals(t.getmAddUserPostPresenterTotalWrongSize(), toast());

        // the storage permission is asked for; refused, it says so and opens nothing
        form.addFileButton.performClick();
        // This test grants nothing, so the click asks for the storage permission.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(activity).getNextStartedActivity(); // the system's permission dialog
        // The denial is fed straight to the fragment, as the system dialog would report it.
        form.onRequestPermissionsResult(0, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(t.getmAddUserPostFragmentPermissionShowNeverAskText(), toast());
        // After the refusal, no picker or camera was started.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // files are listed and a tap removes one; at the limit no more can be added
        for (int i = 0; i < 2; i++) form.presenter.attachFile(file("slika" + i + ".png", 100));
        // The three videos from before plus two images make five.
        assertEquals(5, form.recyclerView.getAdapter().getItemCount());
        form.addFileButton.performClick();
        assertEquals(t.getmAddUserPostFragmentLimitReached(), toast());
        // Measuring and laying out creates the row views; without them
        // findViewHolderForAdapterPosition returns null.
        form.recyclerView.measure(0, 0);
        form.recyclerView.layout(0, 0, 2000, 300);
        View remove = form.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(app.R.id.three_image_first);
        remove.performClick();
        remove.performClick(); // tapped again before the list is laid out anew: nothing more goes
        assertEquals(4, form.recyclerView.getAdapter().getItemCount());
        // a picked document whose path can't be found attaches nothing
        form.onActivityResult(1234, android.app.Activity.RESULT_OK,
                new android.content.Intent().setData(android.net.Uri.parse("content://com.example.cloud/7")));
        assertEquals(4, form.recyclerView.getAdapter().getItemCount());
        // Neither the invalid forms nor the oversized upload produced a post, and the activity is
        // still open.
        assertEquals(before, server.userPosts().size());
        assertTrue(!activity.isFinishing());
    }
}
