// Stand-in for the app's API server (the real one can't be had): the content calls (translations,
// categories, home, post lists and detail, search, comments and votes, gallery, printed editions and
// their PDF, the web view of a post, images).
package apiserver;

import apiserver.ApiServer.ApiError;
import apiserver.ApiServer.Res;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class ContentRoutes {

    private static final String API = "/api/1\\.0";

    private final ApiServer server;
    private final Data d;

    ContentRoutes(ApiServer server) {
        this.server = server;
        this.d = server.data;
    }

    void register() {
        server.route("GET", API + "/translate", r -> Res.ok(d.translations));
        server.route("GET", API + "/category", r -> Res.ok(d.categories.stream()
                .map(c -> category(c, new ArrayList<>())).collect(Collectors.toList())));
        server.route("GET", API + "/home", r -> Res.ok(home()));
        server.route("GET", API + "/post", this::categoryPosts);
        server.route("GET", API + "/post/latest", r -> paged(r, d.listed().stream()
                .filter(p -> p.type.equals("POST")).map(this::base).collect(Collectors.toList()), d.pageSize));
        server.route("GET", API + "/post/special", r -> postList(r, d.specialCategory,
                p -> p.type.equals("SPECIAL")));
        server.route("GET", API + "/post/sticky", r -> {
            Data.Post p = d.listed().stream().filter(x -> x.sticky).findFirst()
                    .orElseThrow(() -> new ApiError(404, "Nema izdvojene vesti."));
            return Res.ok(base(p));
        });
        server.route("GET", API + "/post/(\\d+)", r -> Res.ok(postDetail(post(r.pathId(1)), r.user)));
        server.route("GET", API + "/search", this::search);
        server.route("GET", API + "/comments", this::comments);
        server.route("POST", API + "/comment", this::addComment);
        server.route("POST", API + "/comment/(\\d+)/(like|dislike)", r -> {
            Data.Comment c = d.comment(r.pathId(1));
            if (c == null) {
                throw new ApiError(404, "Komentar ne postoji.");
            }
            if (r.matcher.group(2).equals("like")) {
                c.likeCount++;
            } else {
                c.dislikeCount++;
            }
            return Res.status("Hvala na glasu.");
        });
        server.route("GET", API + "/gallery/(\\d+)", this::gallery);
        server.route("GET", API + "/content-about", r -> Res.ok(d.contentAbout.stream()
                .map(c -> map("entity_id", c.entityId, "key", c.key)).collect(Collectors.toList())));
        server.route("GET", API + "/printed-edition", this::editions);
        server.route("GET", API + "/printed-edition/(\\d+)", this::edition);
        server.route("GET", API + "/printed-edition/(\\d+)/pdf", r -> {
            Data.Edition e = edition(r.pathId(1));
            if (!e.isDocument) {
                throw new ApiError(404, "Ovo izdanje nema PDF.");
            }
            if (e.premium && !pdfEntitled(r.user)) {
                throw new ApiError(402, "PDF ovog izdanja dostupan je uz pretplatu sa PDF-om.");
            }
            return Res.ok(map("uri", server.address() + "/files/printed-edition-" + e.id + ".pdf"));
        });
        server.openRoute("GET", "/files/printed-edition-(\\d+)\\.pdf", r -> {
            Data.Edition e = d.edition(r.pathId(1));
            if (e == null || !e.isDocument) {
                return new Res(404, "text/plain; charset=utf-8", "no such file".getBytes(StandardCharsets.UTF_8));
            }
            return new Res(200, "application/pdf", Assets.pdf(e.title, "Stampano izdanje od " + e.publishedDate));
        });
        server.openRoute("GET", "/img/([\\w.-]+)\\.png", r -> new Res(200, "image/png", Assets.png(r.matcher.group(1))));
        server.openRoute("GET", API + "/web-view/post/(\\d+)", this::webView);
    }

    // ---- shapes of the app's models ----

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private Data.Category categoryOf(Data.Post p) {
        Data.Category c = d.category(p.categoryId);
        return c != null ? c : d.specialCategory;
    }

    /** BasePostModel. */
    Map<String, Object> base(Data.Post p) {
        Data.Category c = categoryOf(p);
        return map("id", p.id, "title", p.title, "image", p.image, "is_video", p.isVideo, "is_gallery", p.isGallery,
                "is_locked", p.isLocked, "published_at", p.publishedAt, "updated_at", p.updatedAt,
                "category_title", c.title, "category_rgb_color", c.rgbColor, "web_link", webLink(p, c));
    }

    /** The post's address on the news site; the app opens such links as posts (number before the dash). */
    private static String webLink(Data.Post p, Data.Category c) {
        String slug = p.title.toLowerCase(Locale.ROOT)
                .replace("č", "c").replace("ć", "c").replace("š", "s").replace("ž", "z").replace("đ", "dj")
                .replaceAll("[^a-z0-9]+", "-").replaceAll("(^-|-$)", "");
        return "https://news.example/" + c.slug + "/" + p.id + "-" + slug;
    }

    /** CategoryModel (a BasePostModel with subCategories and posts). */
    private Map<String, Object> category(Data.Category c, List<Map<String, Object>> posts) {
        return map("id", c.id, "title", c.title, "slug", c.slug, "image", c.image, "category_title", c.title,
                "category_rgb_color", c.rgbColor, "web_link", "https://news.example/" + c.slug,
                "subCategories", new ArrayList<>(), "posts", posts);
    }

    private static Map<String, Object> banner(Data.Banner b) {
        return map("image", b.image, "video", b.video, "url", b.url, "position_id", b.positionId);
    }

    private List<Map<String, Object>> banners(Predicate<String> position) {
        return d.banners.stream().filter(b -> position.test(b.positionId)).map(ContentRoutes::banner)
                .collect(Collectors.toList());
    }

    private static Map<String, Object> image(Data.Image i) {
        return map("id", i.id, "title", i.title, "description", i.description, "image", i.image,
                "source", i.source, "date", i.date);
    }

    private static Map<String, Object> comment(Data.Comment c) {
        return map("id", c.id, "nick", c.nick, "email", c.email, "content", c.content, "like_count", c.likeCount,
                "dislike_count", c.dislikeCount, "published_at", c.publishedAt);
    }

    private static List<Data.Comment> ordered(List<Data.Comment> list, String order) {
        Comparator<Data.Comment> newest = Comparator.comparing((Data.Comment c) -> c.publishedAt)
                .thenComparingInt(c -> c.id).reversed();
        Comparator<Data.Comment> cmp = order.equals("like")
                ? Comparator.comparingInt((Data.Comment c) -> c.likeCount).reversed().thenComparing(newest)
                : newest;
        return list.stream().sorted(cmp).collect(Collectors.toList());
    }

    /**
     * PostModel: the base fields plus author, source, tags, banners, related posts and the newest comments.
     * A locked post is locked only for a caller (bearer, when sent) without an active package.
     */
    private Map<String, Object> postDetail(Data.Post p, Data.User u) {
        Map<String, Object> m = base(p);
        m.put("is_locked", p.isLocked && d.activePackage(u) == null);
        List<Data.Comment> comments = ordered(d.commentsOf(p.id), "created");
        m.put("source", p.source);
        m.put("author", p.author);
        m.put("comment_count", comments.size());
        m.put("image_source", p.imageSource);
        m.put("tags", p.tags.stream().map(d::tag).filter(t -> t != null)
                .map(t -> map("id", t.id, "title", t.title)).collect(Collectors.toList()));
        m.put("mobile_banners", banners(pos -> pos.equals("bottom")));
        m.put("related_posts", p.related.stream().map(d::post).filter(x -> x != null).map(this::base)
                .collect(Collectors.toList()));
        m.put("are_comments_allowed", p.commentsAllowed);
        m.put("comments", Data.page(comments, 1, 3).stream().map(ContentRoutes::comment).collect(Collectors.toList()));
        return m;
    }

    private Data.Post post(int id) {
        Data.Post p = d.post(id);
        if (p == null) {
            throw new ApiError(404, "Vest ne postoji.");
        }
        return p;
    }

    private Data.Edition edition(int id) {
        Data.Edition e = d.edition(id);
        if (e == null) {
            throw new ApiError(404, "Izdanje ne postoji.");
        }
        return e;
    }

    /** PrintEditionModel. */
    private static Map<String, Object> editionSummary(Data.Edition e) {
        return map("id", e.id, "title", e.title, "image", e.image, "published_date", e.publishedDate,
                "description", e.description, "is_document", e.isDocument);
    }

    private <T> Res paged(Req r, List<T> all, int size) {
        int page = r.page();
        return Res.page(Data.page(all, page, size), Data.hasMore(all, page, size) ? r.nextUrl(page + 1) : null);
    }

    // ---- calls ----

    private Map<String, Object> home() {
        List<Data.Post> listed = d.listed().stream().filter(p -> p.type.equals("POST")).collect(Collectors.toList());
        Data.Image iod = d.image(d.imageOfTheDay);
        return map(
                "categories", d.categories.stream().map(c -> category(c, listed.stream()
                        .filter(p -> p.categoryId == c.id).limit(4).map(this::base).collect(Collectors.toList())))
                        .collect(Collectors.toList()),
                "breaking", listed.stream().filter(p -> p.breaking).map(this::base).collect(Collectors.toList()),
                "carousel", listed.stream().filter(p -> p.carousel).map(this::base).collect(Collectors.toList()),
                "sidebar", listed.stream().filter(p -> p.sidebar).map(p -> map("post", base(p)))
                        .collect(Collectors.toList()),
                "image_of_the_day", iod == null ? null : image(iod),
                "banners", banners(pos -> pos.equals("branding_top") || pos.equals("floating")
                        || pos.equals("mobile_footer_float") || pos.contains("content")),
                "sidebar_banners", banners(pos -> pos.equals("sidebar")),
                "currency", d.currency.stream().map(c -> map("buy", c.buy, "sell", c.sell, "middle", c.middle,
                        "icon", c.icon, "name", c.name, "iso", c.iso)).collect(Collectors.toList()));
    }

    private Res categoryPosts(Req r) {
        String id = r.query.get("category");
        if (id == null || !id.trim().matches("\\d+")) {
            throw new ApiError(422, "Kategorija je obavezna.");
        }
        Data.Category c = d.categories.stream().filter(x -> x.id == Integer.parseInt(id.trim())).findFirst()
                .orElseThrow(() -> new ApiError(404, "Kategorija ne postoji."));
        return postList(r, c, p -> p.type.equals("POST") && p.categoryId == c.id);
    }

    /** CategoryPostModel: the category, one page of its posts, its top banners and (page 1) a carousel. */
    private Res postList(Req r, Data.Category c, Predicate<Data.Post> which) {
        int page = r.page();
        List<Data.Post> all = d.listed().stream().filter(which).collect(Collectors.toList());
        Map<String, Object> m = category(c, Data.page(all, page, d.pageSize).stream().map(this::base)
                .collect(Collectors.toList()));
        m.remove("subCategories");
        m.put("banners", banners(pos -> pos.equals("top")));
        m.put("carousel", page == 1 ? all.stream().limit(3).map(this::base).collect(Collectors.toList())
                : new ArrayList<>());
        return Res.page(m, Data.hasMore(all, page, d.pageSize) ? r.nextUrl(page + 1) : null);
    }

    private Res search(Req r) {
        String term = r.query.getOrDefault("term", "").trim();
        if (term.isEmpty()) {
            throw new ApiError(422, "Unesite pojam za pretragu.");
        }
        boolean isTag = Boolean.parseBoolean(r.query.getOrDefault("is_tag", "false").trim());
        String group = r.query.getOrDefault("group", "all").trim();
        Predicate<Data.Post> inGroup;
        switch (group) {
            case "all":
            case "":
                inGroup = p -> true;
                break;
            case "article":
                inGroup = p -> !p.isVideo && !p.isGallery;
                break;
            case "photo":
                inGroup = p -> p.isGallery;
                break;
            case "video":
                inGroup = p -> p.isVideo;
                break;
            default:
                throw new ApiError(422, "Nepoznata grupa: " + group);
        }
        String needle = term.toLowerCase(Locale.ROOT);
        Predicate<Data.Post> matches = isTag
                ? p -> p.tags.stream().map(d::tag).anyMatch(t -> t != null && t.title.equalsIgnoreCase(term))
                : p -> p.title.toLowerCase(Locale.ROOT).contains(needle)
                        || p.content.replaceAll("<[^>]+>", " ").toLowerCase(Locale.ROOT).contains(needle);
        return paged(r, d.listed().stream().filter(inGroup).filter(matches).map(this::base)
                .collect(Collectors.toList()), d.pageSize);
    }

    private Res comments(Req r) {
        String post = r.query.get("post");
        if (post == null || !post.trim().matches("\\d+")) {
            throw new ApiError(422, "Vest je obavezna.");
        }
        Data.Post p = post(Integer.parseInt(post.trim()));
        String order = r.query.getOrDefault("order", "created").trim();
        if (!order.equals("created") && !order.equals("like")) {
            throw new ApiError(422, "Nepoznat redosled: " + order);
        }
        return paged(r, ordered(d.commentsOf(p.id), order).stream().map(ContentRoutes::comment)
                .collect(Collectors.toList()), d.pageSize);
    }

    /** AddCommentPostModel: post_id, parent_id (0 = none), name, reply_to, email, content. */
    private Res addComment(Req r) {
        String postId = r.str("post_id");
        if (postId == null || !postId.trim().matches("\\d+")) {
            throw new ApiError(422, "Vest je obavezna.");
        }
        Data.Post p = post(Integer.parseInt(postId.trim()));
        if (!p.commentsAllowed) {
            throw new ApiError(422, "Komentari na ovu vest nisu dozvoljeni.");
        }
        String parent = r.str("parent_id");
        int parentId = parent == null || parent.trim().isEmpty() ? 0 : Integer.parseInt(parent.trim());
        if (parentId != 0) {
            Data.Comment pc = d.comment(parentId);
            if (pc == null || pc.postId != p.id) {
                throw new ApiError(422, "Komentar na koji odgovarate ne postoji.");
            }
        }
        String name = r.required("Ime je obavezno.", "name", "nick");
        String email = Req.checkEmail(r.str("email"));
        String content = r.required("Komentar je obavezan.", "content");
        Data.Comment c = new Data.Comment();
        c.id = d.comments.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
        c.postId = p.id;
        c.parentId = parentId;
        c.nick = name;
        c.email = email;
        c.content = content;
        c.publishedAt = Data.now();
        d.comments.add(c);
        return Res.status("Komentar je objavljen.");
    }

    /** GalleryModel: the image asked for and one page of all images. */
    private Res gallery(Req r) {
        Data.Image i = d.image(r.pathId(1));
        if (i == null) {
            throw new ApiError(404, "Fotografija ne postoji.");
        }
        int page = r.page();
        List<Data.Image> all = d.images.stream().sorted(Comparator.comparing((Data.Image x) -> x.date).reversed())
                .collect(Collectors.toList());
        Map<String, Object> m = map("gallery", Data.page(all, page, d.pageSize).stream().map(ContentRoutes::image)
                .collect(Collectors.toList()), "image", image(i));
        return Res.page(m, Data.hasMore(all, page, d.pageSize) ? r.nextUrl(page + 1) : null);
    }

    /** ObvoTorListModel: latest_edition (a list of one) and one page of past_editions. */
    private Res editions(Req r) {
        int page = r.page();
        List<Data.Edition> all = d.printedEditions.stream()
                .sorted(Comparator.comparing((Data.Edition e) -> e.publishedDate).reversed()).collect(Collectors.toList());
        List<Data.Edition> past = all.isEmpty() ? all : all.subList(1, all.size());
        Map<String, Object> m = map(
                "latest_edition", all.stream().limit(1).map(ContentRoutes::editionSummary).collect(Collectors.toList()),
                "past_editions", Data.page(past, page, d.editionPageSize).stream().map(ContentRoutes::editionSummary)
                        .collect(Collectors.toList()));
        return Res.page(m, Data.hasMore(past, page, d.editionPageSize) ? r.nextUrl(page + 1) : null);
    }

    /**
     * ObvoTorModel. should_subscribe: the edition is premium and the caller (bearer, when sent) has no
     * package with the PDF.
     */
    private Res edition(Req r) {
        Data.Edition e = edition(r.pathId(1));
        return Res.ok(map("details", editionSummary(e), "should_subscribe", e.premium && !pdfEntitled(r.user),
                "featured_posts", e.featuredPosts.stream().map(d::post).filter(p -> p != null).map(this::base)
                        .collect(Collectors.toList())));
    }

    /** Whether the user has an active package with the PDF of premium editions. */
    private boolean pdfEntitled(Data.User u) {
        Data.Package pkg = d.activePackage(u);
        return pkg != null && pkg.kind.equals("subscription_and_pdf");
    }

    /**
     * The post as the app's web view shows it. A locked post is shown whole only to a bearer whose
     * user has an active package; otherwise its first paragraph and a notice (sign in / subscribe).
     */
    private Res webView(Req r) {
        Data.Post p = d.post(r.pathId(1));
        if (p == null) {
            return new Res(404, "text/html; charset=utf-8",
                    "<!DOCTYPE html><html><body><h1>Vest ne postoji.</h1></body></html>".getBytes(StandardCharsets.UTF_8));
        }
        boolean bearerSent = r.header("Authorization") != null;
        Data.User u = server.bearerUser(r, false);
        boolean whole = !p.isLocked || d.activePackage(u) != null;
        String access = !p.isLocked ? "open" : whole ? "subscriber" : u != null ? "signed-in" : bearerSent ? "bad-token" : "anonymous";
        StringBuilder h = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>")
                .append(esc(p.title)).append("</title><style>body{font-family:sans-serif;margin:16px}"
                        + "img{max-width:100%}.premium{border:1px solid #999;padding:12px}</style></head>")
                .append("<body data-post-id=\"").append(p.id).append("\" data-locked=\"").append(p.isLocked)
                .append("\" data-access=\"").append(access).append("\"><h1>").append(esc(p.title)).append("</h1>")
                .append("<p class=\"meta\">").append(esc(categoryOf(p).title)).append(" | ").append(esc(p.publishedAt))
                .append(" | ").append(esc(p.author)).append("</p><img src=\"").append(esc(p.image)).append("\" alt=\"\">");
        if (whole) {
            h.append(p.content);
        } else {
            int end = p.content.indexOf("</p>");
            h.append(end > 0 ? p.content.substring(0, end + 4) : "").append("<div class=\"premium\">")
                    .append(u != null ? "Ceo tekst dostupan je uz pretplatu." : "Tekst je za pretplatnike. Prijavite se ili se pretplatite.")
                    .append("</div>");
        }
        if (!p.related.isEmpty()) {
            h.append("<h2>Povezane vesti</h2><ul>");
            for (int id : p.related) {
                Data.Post rp = d.post(id);
                if (rp != null) {
                    h.append("<li><a href=\"").append(webLink(rp, categoryOf(rp))).append("\">").append(esc(rp.title))
                            .append("</a></li>");
                }
            }
            h.append("</ul>");
        }
        h.append("</body></html>");
        return new Res(200, "text/html; charset=utf-8", h.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
