package apitest;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import apiserver.ApiServer;
import java.util.function.BooleanSupplier;
import org.junit.AfterClass;
import org.junit.BeforeClass;

/** Starts the stand-in API server on a free port and points the app's OkHttpClient at it. */
public abstract class ServerTest {
    protected static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiServer.start(0);
        System.setProperty("api.address", server.address());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("api.address");
    }

    /** Runs the main looper until the condition holds (answers arrive on OkHttp's threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
