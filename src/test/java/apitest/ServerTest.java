package apitest;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import apiserver.ApiServer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;
import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import rs.belnerel.MainApplication;
import rs.belnerel.welcome.api.models.response.TranslateModel;

/** Starts the local API server on a free port and points the app's OkHttpClient at it. */
public abstract class ServerTest {
    protected static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port, so parallel runs don't collide.
        server = ApiServer.start(0);
        System.setProperty("api.address", server.address());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // Cleared so later classes don't reach a stopped server.
        System.clearProperty("api.address");
    }

    /** Runs the main looper until the condition holds (answers arrive on OkHttp's threads). */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline is 10 seconds, polling about every 20 ms.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // Idling runs the posted runOnUiThread work, which would otherwise never run under
            // Robolectric.
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        // One more idle after the condition holds runs anything posted with the last answer.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The server's answer (envelope) to a GET of an API path such as "/translate". */
    protected static JsonObject get(String path) throws Exception {
        // The path is prefixed with the API root. For example, "/translate" becomes address +
        // "/api/1.0/translate".
        try (InputStreamReader in = new InputStreamReader(new URL(server.address() + "/api/1.0" + path).openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    /** The texts the welcome screen loads, kept in MainApplication. */
    protected static TranslateModel loadTranslations() throws Exception {
        // The payload is under "data" in the envelope.
        MainApplication.setTranslateModel(new Gson().fromJson(get("/translate").get("data"), TranslateModel.class));
        return MainApplication.getTranslateModel();
    }

    /** Signs the user in as the app keeps it (token model and user model); returns {access, refresh}. */
    protected static String[] signIn(String email) {
        // tokens[0] is the access token and tokens[1] is the refresh token.
        String[] tokens = server.issueTokens(email);
        // Mode 0 is private. commit writes synchronously, so the app reads these values at once.
        org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("user_shared_preferences", 0).edit()
                .putString("oauthTokenModel", "{\"access_token\":\"" + tokens[0] + "\",\"expires_in\":3600,\"refresh_token\":\"" + tokens[1] + "\"}")
                .putString("userModel", "{\"email\":\"" + email + "\"}").commit();
        return tokens;
    }

    /** Makes the bearer's user a subscriber to the package sold as the sku: a purchase the server verified. */
    protected static void subscribe(String accessToken, String sku) throws Exception {
        // Registered first, so the server's check accepts the token this call sends.
        server.registerPurchaseToken("token-" + sku);
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new URL(server.address() + "/api/1.0/google/verify-payment").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("Authorization", "Bearer " + accessToken);
        // The purchase token must match the registered "token-" + sku.
        c.getOutputStream().write(("{\"purchase_token\":\"token-" + sku + "\",\"product_id\":\"" + sku + "\"}").getBytes(StandardCharsets.UTF_8));
        if (c.getResponseCode() != 200) throw new AssertionError("verify-payment: " + c.getResponseCode());
    }

    /** Activities other test classes left started are still on the default bus: start from a new one. */
    protected static void freshEventBus() throws Exception {
        // Clearing the static default makes the next EventBus.getDefault() build a new bus, free
        // of old subscribers.
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }
}
