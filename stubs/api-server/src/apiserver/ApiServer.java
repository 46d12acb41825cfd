// Stand-in for the app's API server (the real one can't be had): a small working replacement on the
// JDK's HttpServer and Gson, seeded from /apiserver/seed.json, state in memory. This file: the class
// the tests and the start command use, and the HTTP plumbing (routing, envelopes, maintenance).
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The stand-in API server. The app's hosts ({@code portal.example}, {@code news.example},
 * {@code news-portal.example}, {@code publisher.example}, {@code storefront.example}) are sent to
 * {@link #address()} with the path kept; the server answers by path.
 */
public final class ApiServer {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** A route's work: answers one request whose path matched the route's pattern. */
    interface Handler {
        Res handle(Req r) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final boolean checksBearer;
        final Handler handler;

        Route(String method, String regex, boolean checksBearer, Handler handler) {
            this.method = method;
            this.pattern = Pattern.compile(regex);
            this.checksBearer = checksBearer;
            this.handler = handler;
        }
    }

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "api-server");
        t.setDaemon(true);
        return t;
    });
    private final List<Route> routes = new ArrayList<>();
    private volatile boolean maintenance;
    final Data data;
    final Tokens tokens = new Tokens();

    private ApiServer(int port, Path seedFile) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        data = Data.load(readSeed(seedFile).replace("{base}", address()));
        new ContentRoutes(this).register();
        new AccountRoutes(this).register();
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts the server on {@code port} (0 = a free port) with the seed from the classpath. */
    public static ApiServer start(int port) {
        return start(port, null);
    }

    /** Starts the server on {@code port} with the seed read from {@code seedFile} (null = classpath). */
    public static ApiServer start(int port, Path seedFile) {
        try {
            return new ApiServer(port, seedFile);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** For example {@code http://127.0.0.1:8080}. */
    public String address() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Makes Google Play purchase tokens acceptable to {@code /google/verify-payment}. */
    public void registerPurchaseToken(String purchaseToken) {
        synchronized (data) {
            data.purchaseTokens.add(purchaseToken);
        }
    }

    /** While on, every call answers HTTP 503 with the error envelope. */
    public void setMaintenance(boolean on) {
        maintenance = on;
    }

    /** The e-mail addresses a reset-password e-mail was sent to, in order. */
    public List<String> resetEmails() {
        synchronized (data) {
            return new ArrayList<>(data.resetEmails);
        }
    }

    /** The activation code last e-mailed to a (signed-up) user, or null. */
    public String activationCode(String email) {
        synchronized (data) {
            Data.User u = data.userByEmail(email);
            return u == null ? null : u.activationCode;
        }
    }

    /** The posts sent through {@code POST /user-post}: their fields and, under "files", file names and sizes. */
    public List<Map<String, Object>> userPosts() {
        synchronized (data) {
            return new ArrayList<>(data.userPosts);
        }
    }

    /** Lifetime of access tokens issued from now on (default 3600 s; 0 or less issues expired ones). */
    public void setAccessTokenLifetime(long seconds) {
        tokens.accessLifetime = seconds;
    }

    /** Signs the user in directly: returns {access_token, refresh_token}. */
    public String[] issueTokens(String email) {
        synchronized (data) {
            Data.User u = data.userByEmail(email);
            if (u == null) {
                throw new IllegalArgumentException("no user " + email);
            }
            Map<String, Object> t = tokens.issue(u.id, tokens.newSession());
            return new String[]{(String) t.get("access_token"), (String) t.get("refresh_token")};
        }
    }

    /** Runs the server on its own: {@code java apiserver.ApiServer [port] [seed.json]}. */
    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path seed = args.length > 1 ? Path.of(args[1]) : null;
        ApiServer server = start(port, seed);
        System.out.println("Stand-in API server on " + server.address());
        Thread.currentThread().join();
    }

    void route(String method, String regex, Handler handler) {
        routes.add(new Route(method, regex, true, handler));
    }

    /** A route whose handler reads any Authorization header itself (oauth, web view, files). */
    void openRoute(String method, String regex, Handler handler) {
        routes.add(new Route(method, regex, false, handler));
    }

    private static String readSeed(Path seedFile) throws IOException {
        if (seedFile != null) {
            return Files.readString(seedFile);
        }
        try (InputStream in = ApiServer.class.getResourceAsStream("/apiserver/seed.json")) {
            if (in != null) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        Path beside = Path.of("stubs/api-server/data/apiserver/seed.json");
        if (Files.exists(beside)) {
            return Files.readString(beside);
        }
        throw new IOException("seed /apiserver/seed.json not found on the classpath");
    }

    private void serve(HttpExchange ex) throws IOException {
        Res res;
        try {
            res = answer(new Req(ex, this));
        } catch (Exception e) {
            res = Res.error(500, "Greška servera: " + e);
        }
        ex.getResponseHeaders().set("Content-Type", res.contentType);
        boolean noBody = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(res.code, noBody ? -1 : res.body.length == 0 ? -1 : res.body.length);
        if (!noBody && res.body.length > 0) {
            ex.getResponseBody().write(res.body);
        }
        ex.close();
    }

    private Res answer(Req r) throws Exception {
        if (maintenance) {
            return Res.error(503, "Servis je trenutno nedostupan.");
        }
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(r.path);
            if (!m.matches()) {
                continue;
            }
            pathKnown = true;
            String method = r.method.equals("HEAD") ? "GET" : r.method;
            if (!route.method.equals(method)) {
                continue;
            }
            r.matcher = m;
            synchronized (data) {
                try {
                    if (route.checksBearer && r.header("Authorization") != null) {
                        r.user = bearerUser(r, true);
                    }
                    return route.handler.handle(r);
                } catch (ApiError e) {
                    return e.response();
                } catch (NumberFormatException e) {
                    return Res.error(422, "Neispravan broj: " + e.getMessage());
                }
            }
        }
        return pathKnown ? Res.error(405, "Metod nije dozvoljen.") : Res.error(404, "Nepoznata adresa.");
    }

    /**
     * The user of the request's bearer token. With {@code strict}, a missing, bad, expired or
     * revoked token is HTTP 401 (so the app's OauthInterceptor refreshes); otherwise it is null.
     */
    Data.User bearerUser(Req r, boolean strict) {
        String header = r.header("Authorization");
        String token = header != null && header.regionMatches(true, 0, "Bearer ", 0, 7) ? header.substring(7).trim() : null;
        if (token == null) {
            if (strict) {
                throw new ApiError(401, "Potrebna je prijava.");
            }
            return null;
        }
        try {
            Tokens.Claims c = tokens.check(token, "access");
            Data.User u = data.userById(c.userId);
            if (u == null) {
                throw new ApiError(401, "Nalog ne postoji.");
            }
            return u;
        } catch (ApiError e) {
            if (strict) {
                throw e;
            }
            return null;
        }
    }

    /** The user of the request, who must have signed in (HTTP 401 otherwise). */
    Data.User signedIn(Req r) {
        return r.user != null ? r.user : bearerUser(r, true);
    }

    /** An answer: status, content type and body. */
    static final class Res {
        final int code;
        final String contentType;
        final byte[] body;

        Res(int code, String contentType, byte[] body) {
            this.code = code;
            this.contentType = contentType;
            this.body = body;
        }

        static Res json(int code, Object value) {
            return new Res(code, "application/json; charset=utf-8", GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
        }

        static Map<String, Object> envelope(boolean error, String message, Object data) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("error", error);
            m.put("message", message);
            m.put("data", data);
            return m;
        }

        static Res ok(Object data) {
            return ok("", data);
        }

        static Res ok(String message, Object data) {
            return json(200, envelope(false, message, data));
        }

        /** A page: the envelope plus {@code next}, the URL of the next page or null. */
        static Res page(Object data, String next) {
            Map<String, Object> m = envelope(false, "", data);
            m.put("next", next);
            return json(200, m);
        }

        static Res error(int code, String message) {
            return json(code, envelope(true, message, null));
        }

        static Res status(String message) {
            return ok(message, Map.of("status", true));
        }
    }

    /** Thrown by handlers for an error answer: the envelope with {@code error: true}. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        final Object data;

        ApiError(int code, String message) {
            this(code, message, null);
        }

        ApiError(int code, String message, Object data) {
            super(message);
            this.code = code;
            this.data = data;
        }

        Res response() {
            return Res.json(code, Res.envelope(true, getMessage(), data));
        }
    }
}
