/*
 * Drives the app from its welcome screen to the main screen inside Robolectric, then reports what
 * the main screen shows. The welcome activity runs until it starts another activity, and the
 * Intent it started is reused to build MainActivity. The main looper is then pumped alongside real
 * sleeps so that answers from outside the main thread can arrive. After that the view tree is
 * walked for texts, and the window is captured through PixelCopy, which needs the NATIVE graphics
 * mode.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.PixelCopy;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import apitest.ServerTest;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import rs.belnerel.core.ui.activities.MainActivity;
import rs.belnerel.welcome.ui.activities.WelcomeActivity;

/**
 * The start command (README): starts the local API server, launches the launcher with the real
 * MainApplication, follows it to the main screen, prints the screen's visible texts and saves a
 * picture of it to target/screen.png. Run: {@code mvn -B -q test -Dtest=StartApp}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartApp extends ServerTest {

    @Test
    public void start() throws Exception {
        Intent next;
        try (ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class).setup()) {
            // Peeking does not consume the started intent, so the condition can be polled. The get
            // call on the next line then takes the intent out.
            waitFor(() -> shadowOf(welcome.get()).peekNextStartedActivity() != null);
            next = shadowOf(welcome.get()).getNextStartedActivity();
        }
        System.out.println("WelcomeActivity opened " + next.getComponent().getShortClassName());
        // The intent from the welcome screen is passed in whatever component it names. Only its
        // short class name is printed to show where it pointed.
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, next).setup()) {
            MainActivity main = c.get();
            // Each round advances the looper's virtual clock by 20 ms and also sleeps 20 ms of
            // real time. The real sleep lets other threads post their results, and the next
            // idleFor runs them: 100 × 20 ms ≈ 2 s each.
            for (int i = 0; i < 100; i++) {   // lets the pages' requests answer (about 2 s)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                Thread.sleep(20);
            }
            View decor = main.getWindow().getDecorView();
            System.out.println("Visible texts on " + main.getClass().getSimpleName() + ":");
            printTexts(decor);
            // The qualifiers give 360×640 dp at xxhdpi (3×), that is a 1080×1920-pixel screen.
            Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            // This is a one-element array because the lambda cannot assign a local. The value -1
            // stays if the callback never runs, so the check below fails instead of saving a blank
            // image.
            int[] result = {-1};
            PixelCopy.request(main.getWindow(), bmp, r -> result[0] = r, new Handler(Looper.getMainLooper()));
            // The listener is posted to the main-looper Handler, so it runs only when the looper
            // is idled here.
            shadowOf(Looper.getMainLooper()).idle();
            if (result[0] != PixelCopy.SUCCESS) throw new AssertionError("PixelCopy: " + result[0]);
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Saved target/screen.png (" + bmp.getWidth() + "x" + bmp.getHeight() + ")");
        }
    }

    /**
     * Walks the tree depth-first, parents before children. A view that is not shown or has no
     * visible area on screen is skipped together with its whole subtree. Empty texts are skipped
     * too, and any TextView subclass counts.
     */
    private static void printTexts(View view) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new android.graphics.Rect())) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
