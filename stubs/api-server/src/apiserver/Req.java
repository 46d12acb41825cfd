// Stand-in for the app's API server (the real one can't be had): one request as the handlers read it
// (path, query, JSON or multipart body, headers) and the checks of its input.
package apiserver;

import apiserver.ApiServer.ApiError;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Req {

    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    final String method;
    final String path;
    final String rawQuery;
    final Map<String, String> query = new LinkedHashMap<>();
    final byte[] body;
    private final HttpExchange ex;
    private final ApiServer server;
    private JsonObject json;
    Matcher matcher;
    Data.User user;

    Req(HttpExchange ex, ApiServer server) throws IOException {
        this.ex = ex;
        this.server = server;
        method = ex.getRequestMethod();
        path = ex.getRequestURI().getRawPath();
        rawQuery = ex.getRequestURI().getRawQuery();
        body = ex.getRequestBody().readAllBytes();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                query.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }
    }

    String header(String name) {
        return ex.getRequestHeaders().getFirst(name);
    }

    /** The n-th group of the route's path pattern, as a number. */
    int pathId(int group) {
        return Integer.parseInt(matcher.group(group));
    }

    /** The query parameter {@code page}: 1 when absent; a number of at least 1, else HTTP 422. */
    int page() {
        String p = query.get("page");
        if (p == null || p.isEmpty()) {
            return 1;
        }
        try {
            int n = Integer.parseInt(p.trim());
            if (n >= 1) {
                return n;
            }
        } catch (NumberFormatException ignored) {
            // answered below
        }
        throw new ApiError(422, "Neispravan broj strane: " + p);
    }

    /**
     * The URL of the page after this one: the request's own URL (on its original https host when it
     * came through one of the app's hosts) with {@code page} set.
     */
    String nextUrl(int nextPage) {
        String host = header("Host");
        String base = host != null && host.endsWith(".example") ? "https://" + host : server.address();
        String q = rawQuery == null ? "" : rawQuery;
        String replaced = q.replaceAll("(^|&)page=[^&]*", "$1page=" + nextPage);
        if (replaced.equals(q)) {
            replaced = q.isEmpty() ? "page=" + nextPage : q + "&page=" + nextPage;
        }
        return base + path + "?" + replaced;
    }

    /** The body as a JSON object (an empty body is an empty object); anything else is HTTP 422. */
    JsonObject json() {
        if (json == null) {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.isEmpty()) {
                json = new JsonObject();
            } else {
                try {
                    JsonElement e = JsonParser.parseString(text);
                    if (!e.isJsonObject()) {
                        throw new ApiError(422, "Telo zahteva mora biti JSON objekat.");
                    }
                    json = e.getAsJsonObject();
                } catch (RuntimeException e) {
                    if (e instanceof ApiError) {
                        throw e;
                    }
                    throw new ApiError(422, "Telo zahteva nije ispravan JSON.");
                }
            }
        }
        return json;
    }

    /** The first of the named JSON fields that holds a value, as text; null if none does. */
    String str(String... names) {
        for (String n : names) {
            JsonElement e = json().get(n);
            if (e != null && !e.isJsonNull() && e.isJsonPrimitive()) {
                return e.getAsString();
            }
        }
        return null;
    }

    /** Like {@link #str} but the value must be present and not blank: HTTP 422 otherwise. */
    String required(String message, String... names) {
        String v = str(names);
        if (v == null || v.trim().isEmpty()) {
            throw new ApiError(422, message);
        }
        return v.trim();
    }

    static String checkEmail(String email) {
        if (email == null || email.trim().isEmpty()) {
            throw new ApiError(422, "E-mail je obavezan.");
        }
        if (!EMAIL.matcher(email.trim()).matches()) {
            throw new ApiError(422, "E-mail nije ispravan.");
        }
        return email.trim();
    }

    static String checkPassword(String password) {
        if (password == null || password.isEmpty()) {
            throw new ApiError(422, "Lozinka je obavezna.");
        }
        if (password.length() < 5 || password.length() > 50) {
            throw new ApiError(422, "Lozinka mora imati od 5 do 50 znakova.");
        }
        return password;
    }
}
