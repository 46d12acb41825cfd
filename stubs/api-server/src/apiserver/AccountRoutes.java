// Stand-in for the app's API server (the real one can't be had): the account calls (sign-up,
// activation, sign-in and tokens, user data, passwords), payment packages and verification, and the
// readers' posts (upload limits, multipart upload).
package apiserver;

import apiserver.ApiServer.ApiError;
import apiserver.ApiServer.Res;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import static apiserver.ContentRoutes.map;

final class AccountRoutes {

    private static final String API = "/api/1\\.0";

    private final ApiServer server;
    private final Data d;

    AccountRoutes(ApiServer server) {
        this.server = server;
        this.d = server.data;
    }

    void register() {
        server.openRoute("POST", API + "/oauth/token", this::token);
        server.openRoute("POST", API + "/oauth/refresh", this::refresh);
        server.openRoute("POST", API + "/oauth/revoke", this::revoke);
        server.route("POST", API + "/user/register", this::signUp);
        server.route("POST", API + "/user/activate", this::activate);
        server.route("POST", API + "/user/resend-activation-email", this::resendActivation);
        server.route("GET", API + "/user", r -> Res.ok(user(server.signedIn(r))));
        server.route("POST", API + "/user/update", this::update);
        server.route("POST", API + "/user/change-password", this::changePassword);
        server.route("POST", API + "/user/send-reset-password-email", this::resetPassword);
        server.route("GET", API + "/package", r -> Res.ok(packages(r.user)));
        server.route("GET", API + "/user/package", this::userPackage);
        server.route("POST", API + "/google/verify-payment", this::verifyPayment);
        server.route("GET", API + "/user-post/upload-limit", r -> Res.ok(d.uploadLimit));
        server.route("POST", API + "/user-post", this::userPost);
    }

    /** UserModel. */
    private Map<String, Object> user(Data.User u) {
        return map("id", u.id, "email", u.email, "first_name", u.firstName, "last_name", u.lastName,
                "is_active", u.isActive, "has_active_package", d.activePackage(u) != null);
    }

    /** POST /oauth/token: grant_type password (username, password) or refresh_token. */
    private Res token(Req r) {
        String grant = r.required("grant_type je obavezan.", "grant_type");
        if (grant.equals("refresh_token")) {
            return refresh(r);
        }
        if (!grant.equals("password")) {
            throw new ApiError(422, "Nepodržan grant_type: " + grant);
        }
        String email = r.required("E-mail je obavezan.", "username", "email");
        String password = r.required("Lozinka je obavezna.", "password");
        Data.User u = d.userByEmail(email);
        if (u == null || !u.password.equals(password)) {
            throw new ApiError(401, "Pogrešan e-mail ili lozinka.");
        }
        if (!u.isActive) {
            throw new ApiError(403, "Nalog nije aktiviran.", map("activation_email_sent", false, "user_is_active", false));
        }
        return Res.json(200, server.tokens.issue(u.id, server.tokens.newSession()));
    }

    /** POST /oauth/refresh: a new token pair of the refresh token's session (bare OauthResponseModel). */
    private Res refresh(Req r) {
        String refresh = r.str("refresh_token");
        if (refresh == null || refresh.isEmpty()) {
            throw new ApiError(401, "refresh_token je obavezan.");
        }
        Tokens.Claims c = server.tokens.check(refresh, "refresh");
        if (d.userById(c.userId) == null) {
            throw new ApiError(401, "Nalog ne postoji.");
        }
        return Res.json(200, server.tokens.issue(c.userId, c.session));
    }

    /** POST /oauth/revoke (RevokeModel): ends the token's session; its access and refresh tokens stop working. */
    private Res revoke(Req r) {
        String token = r.str("token");
        if (token == null || token.isEmpty()) {
            String header = r.header("Authorization");
            token = header != null && header.startsWith("Bearer ") ? header.substring(7).trim() : null;
        }
        if (token == null) {
            throw new ApiError(422, "Token je obavezan.");
        }
        String hint = r.str("token_type_hint");
        Tokens.Claims c;
        try {
            c = server.tokens.check(token, "refresh_token".equals(hint) ? "refresh" : "access", true);
        } catch (ApiError e) {
            throw new ApiError(422, e.getMessage());
        }
        server.tokens.revoke(c.session);
        return Res.status("Odjavljeni ste.");
    }

    /** SignUpPostModel: first_name, last_name, email, password, password_confirmation. */
    private Res signUp(Req r) {
        String first = r.required("Ime je obavezno.", "first_name");
        String last = r.required("Prezime je obavezno.", "last_name");
        String email = Req.checkEmail(r.str("email"));
        String password = Req.checkPassword(r.str("password"));
        if (!password.equals(r.str("password_confirmation", "confirm_password", "repeat_password"))) {
            throw new ApiError(422, "Lozinke se ne poklapaju.");
        }
        if (d.userByEmail(email) != null) {
            throw new ApiError(422, "Nalog sa ovim e-mailom već postoji.");
        }
        Data.User u = new Data.User();
        u.id = d.users.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
        u.firstName = first;
        u.lastName = last;
        u.email = email;
        u.password = password;
        u.activationCode = UUID.randomUUID().toString();
        d.users.add(u);
        return Res.status("Poslali smo vam e-mail za aktivaciju naloga.");
    }

    /** UserActivate (token = the code from the activation e-mail): activates the account, answers UserModel. */
    private Res activate(Req r) {
        String token = r.required("Aktivacioni kod je obavezan.", "token");
        Data.User u = d.users.stream().filter(x -> token.equals(x.activationCode)).findFirst()
                .orElseThrow(() -> new ApiError(404, "Aktivacioni kod nije ispravan."));
        u.isActive = true;
        return Res.ok("Nalog je aktiviran.", user(u));
    }

    /** ResendEmailPostModel (email, password): ResendEmailModel. */
    private Res resendActivation(Req r) {
        Data.User u = d.userByEmail(Req.checkEmail(r.str("email")));
        if (u == null || !u.password.equals(r.str("password"))) {
            throw new ApiError(422, "Pogrešan e-mail ili lozinka.");
        }
        if (u.isActive) {
            return Res.ok("Nalog je već aktivan.", map("activation_email_sent", false, "user_is_active", true));
        }
        u.activationCode = UUID.randomUUID().toString();
        return Res.ok("Aktivacioni e-mail je ponovo poslat.", map("activation_email_sent", true, "user_is_active", false));
    }

    /** UserInfo (first_name and/or last_name): UpdateUserDataModel. */
    private Res update(Req r) {
        Data.User u = server.signedIn(r);
        String first = r.str("first_name");
        String last = r.str("last_name");
        boolean any = false;
        if (first != null && !first.trim().isEmpty()) {
            u.firstName = first.trim();
            any = true;
        }
        if (last != null && !last.trim().isEmpty()) {
            u.lastName = last.trim();
            any = true;
        }
        if (!any) {
            throw new ApiError(422, "Ime ili prezime je obavezno.");
        }
        return Res.status("Podaci su sačuvani.");
    }

    /** ChangePasswordPostModel: old_password, password, repeat_password. */
    private Res changePassword(Req r) {
        Data.User u = server.signedIn(r);
        String old = r.str("old_password");
        if (old == null || old.isEmpty()) {
            throw new ApiError(422, "Stara lozinka je obavezna.");
        }
        if (!u.password.equals(old)) {
            throw new ApiError(422, "Stara lozinka nije ispravna.");
        }
        String password = Req.checkPassword(r.str("password", "new_password"));
        if (!password.equals(r.str("repeat_password", "password_confirmation", "confirm_password"))) {
            throw new ApiError(422, "Lozinke se ne poklapaju.");
        }
        u.password = password;
        return Res.status("Lozinka je promenjena.");
    }

    /** ResetPasswordPostModel (email): the e-mail is recorded (see ApiServer.resetEmails). */
    private Res resetPassword(Req r) {
        Data.User u = d.userByEmail(Req.checkEmail(r.str("email")));
        if (u == null) {
            throw new ApiError(404, "Nalog sa ovim e-mailom ne postoji.");
        }
        d.resetEmails.add(u.email);
        return Res.status("Poslali smo vam e-mail sa uputstvom.");
    }

    /** PaymentPackageModel: the packages by kind; active (with ends_at) is the caller's own package. */
    private Map<String, Object> packages(Data.User u) {
        Data.Package mine = d.activePackage(u);
        List<Map<String, Object>> plain = new ArrayList<>();
        List<Map<String, Object>> withPdf = new ArrayList<>();
        for (Data.Package p : d.packages) {
            boolean active = mine != null && mine.id == p.id;
            Map<String, Object> m = map("id", p.id, "name", p.name, "description", p.description, "price", p.price,
                    "currency_code", p.currencyCode, "popular", p.popular, "active", active,
                    "ends_at", active ? u.packageEndsAt : null, "android_in_app_id", p.androidInAppId);
            (p.kind.equals("subscription_and_pdf") ? withPdf : plain).add(m);
        }
        return map("active_packages", plain, "active_packages_with_printed_edition", withPdf);
    }

    /** UserPackageModel of the signed-in user; 404 when there is none. */
    private Res userPackage(Req r) {
        Data.User u = server.signedIn(r);
        Data.Package p = d.activePackage(u);
        if (p == null) {
            throw new ApiError(404, "Nemate aktivan paket.");
        }
        return Res.ok(map("duration", p.duration, "ends_at", u.packageEndsAt, "name", p.name,
                "starts_at", u.packageStartsAt));
    }

    /**
     * VerifyPaymentPostModel (purchase_token, product_id): accepted only for a purchase token
     * registered with ApiServer.registerPurchaseToken, and a product_id (when given) that is a
     * package's android_in_app_id. The bearer's user, if any, gets that package.
     */
    private Res verifyPayment(Req r) {
        Map<String, Object> refused = map("status", false);
        String token = r.str("purchase_token");
        if (token == null || token.trim().isEmpty()) {
            throw new ApiError(422, "purchase_token je obavezan.", refused);
        }
        if (!d.purchaseTokens.contains(token.trim())) {
            throw new ApiError(422, "Kupovina nije potvrđena.", refused);
        }
        String product = r.str("product_id");
        Data.Package p = null;
        if (product != null && !product.trim().isEmpty()) {
            p = d.packages.stream().filter(x -> x.androidInAppId.equals(product.trim())).findFirst()
                    .orElseThrow(() -> new ApiError(422, "Nepoznat paket: " + product, refused));
        }
        if (r.user != null && p != null) {
            LocalDateTime now = LocalDateTime.now();
            r.user.packageId = p.id;
            r.user.packageStartsAt = now.format(Data.DATE_TIME);
            r.user.packageEndsAt = now.plusDays(p.durationDays).format(Data.DATE_TIME);
        }
        return Res.status("Kupovina je potvrđena.");
    }

    /** Multipart: title, name, email, location, content and files[] (checked against the upload limits). */
    private Res userPost(Req r) {
        List<Assets.Part> parts = Assets.multipart(r.header("Content-Type"), r.body);
        if (parts == null) {
            throw new ApiError(422, "Očekuje se multipart/form-data.");
        }
        Map<String, String> f = Assets.fields(parts);
        String title = text(f, "title", 5, "Naslov je obavezan.", "Naslov mora imati bar 5 znakova.");
        String name = text(f, "name", 2, "Ime je obavezno.", "Ime mora imati bar 2 znaka.");
        String email = Req.checkEmail(f.get("email"));
        String location = text(f, "location", 3, "Mesto je obavezno.", "Mesto mora imati bar 3 znaka.");
        String content = text(f, "content", 15, "Tekst je obavezan.", "Tekst mora imati bar 15 znakova.");
        List<Assets.Part> files = parts.stream().filter(p -> p.fileName != null).collect(Collectors.toList());
        long maxFiles = d.uploadLimit.get("max_allowed_files").getAsLong();
        long perFile = d.uploadLimit.get("upload_max_file_size").getAsLong();
        long total = d.uploadLimit.get("upload_limit_in_bytes").getAsLong();
        List<String> types = new ArrayList<>();
        d.uploadLimit.getAsJsonArray("video_types").forEach(e -> types.add(e.getAsString()));
        d.uploadLimit.getAsJsonArray("image_types").forEach(e -> types.add(e.getAsString()));
        if (files.size() > maxFiles) {
            throw new ApiError(422, "Najviše " + maxFiles + " fajlova.");
        }
        long sum = 0;
        List<Map<String, Object>> saved = new ArrayList<>();
        for (Assets.Part p : files) {
            String ext = p.fileName.contains(".") ? p.fileName.substring(p.fileName.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT) : "";
            if (!types.contains(ext)) {
                throw new ApiError(422, "Vrsta fajla nije dozvoljena: " + p.fileName);
            }
            if (p.content.length > perFile) {
                throw new ApiError(422, "Fajl je prevelik: " + p.fileName);
            }
            sum += p.content.length;
            saved.add(map("name", p.fileName, "size", p.content.length));
        }
        if (sum > total) {
            throw new ApiError(422, "Fajlovi su zajedno preveliki.");
        }
        d.userPosts.add(map("title", title, "name", name, "email", email, "location", location, "content", content,
                "files", saved));
        return Res.status("Vest je poslata redakciji.");
    }

    private static String text(Map<String, String> f, String key, int min, String missing, String tooShort) {
        String v = f.get(key) == null ? "" : f.get(key).trim();
        if (v.isEmpty()) {
            throw new ApiError(422, missing);
        }
        if (v.length() < min) {
            throw new ApiError(422, tooShort);
        }
        return v;
    }
}
