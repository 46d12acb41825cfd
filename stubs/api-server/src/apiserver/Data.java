// Stand-in for the app's API server (the real one can't be had): the seed (read from seed.json) and
// the state the calls change, all in memory.
package apiserver;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

final class Data {

    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    static final class Category {
        int id;
        String title;
        String slug;
        String rgbColor;
        String image;
    }

    static final class Tag {
        int id;
        String title;
    }

    /** A post; {@code type} is POST, SPECIAL (the "English" list) or PAGE (about, terms, ...). */
    static final class Post {
        int id;
        int categoryId;
        String type;
        String title;
        String image;
        String publishedAt;
        String updatedAt;
        String author;
        String source;
        String imageSource;
        String content;
        boolean isVideo;
        boolean isGallery;
        boolean isLocked;
        boolean commentsAllowed;
        boolean carousel;
        boolean breaking;
        boolean sidebar;
        boolean sticky;
        List<Integer> tags = new ArrayList<>();
        List<Integer> related = new ArrayList<>();
    }

    static final class Comment {
        int id;
        int postId;
        int parentId;
        String nick;
        String email;
        String content;
        int likeCount;
        int dislikeCount;
        String publishedAt;
    }

    static final class User {
        int id;
        String firstName;
        String lastName;
        String email;
        String password;
        boolean isActive;
        Integer packageId;
        String packageStartsAt;
        String packageEndsAt;
        String activationCode;
    }

    static final class Banner {
        String positionId;
        String image;
        String video;
        String url;
    }

    static final class Currency {
        String buy;
        String sell;
        String middle;
        String icon;
        String name;
        String iso;
    }

    static final class Image {
        int id;
        String image;
        String title;
        String date;
        String description;
        String source;
    }

    static final class Edition {
        int id;
        String title;
        String image;
        String publishedDate;
        String description;
        boolean isDocument;
        boolean premium;
        List<Integer> featuredPosts = new ArrayList<>();
    }

    /** A payment package; {@code kind} is subscription or subscription_and_pdf. */
    static final class Package {
        int id;
        String name;
        String description;
        double price;
        String currencyCode;
        boolean popular;
        String kind;
        String androidInAppId;
        String duration;
        int durationDays;
    }

    static final class ContentAbout {
        String key;
        int entityId;
    }

    // seed
    int pageSize = 10;
    int editionPageSize = 5;
    List<Category> categories = new ArrayList<>();
    Category specialCategory;
    List<Tag> tags = new ArrayList<>();
    List<Post> posts = new ArrayList<>();
    List<Comment> comments = new ArrayList<>();
    List<User> users = new ArrayList<>();
    List<Banner> banners = new ArrayList<>();
    List<Currency> currency = new ArrayList<>();
    List<Image> images = new ArrayList<>();
    int imageOfTheDay;
    List<Edition> printedEditions = new ArrayList<>();
    List<Package> packages = new ArrayList<>();
    List<ContentAbout> contentAbout = new ArrayList<>();
    JsonObject uploadLimit;
    Map<String, String> translations = new LinkedHashMap<>();

    // state recorded by the calls (not in the seed)
    transient Set<String> purchaseTokens;
    transient List<String> resetEmails;
    transient List<Map<String, Object>> userPosts;

    static Data load(String json) {
        Data d = new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .create()
                .fromJson(json, Data.class);
        d.purchaseTokens = new HashSet<>();
        d.resetEmails = new ArrayList<>();
        d.userPosts = new ArrayList<>();
        return d;
    }

    static String now() {
        return LocalDateTime.now().format(DATE_TIME);
    }

    Post post(int id) {
        return posts.stream().filter(p -> p.id == id).findFirst().orElse(null);
    }

    /** Posts of the lists (POST and SPECIAL, not pages), newest first. */
    List<Post> listed() {
        return posts.stream()
                .filter(p -> !"PAGE".equals(p.type))
                .sorted(Comparator.comparing((Post p) -> p.publishedAt).thenComparingInt(p -> p.id).reversed())
                .collect(Collectors.toList());
    }

    Category category(int id) {
        if (specialCategory != null && id == specialCategory.id) {
            return specialCategory;
        }
        return categories.stream().filter(c -> c.id == id).findFirst().orElse(null);
    }

    Tag tag(int id) {
        return tags.stream().filter(t -> t.id == id).findFirst().orElse(null);
    }

    Comment comment(int id) {
        return comments.stream().filter(c -> c.id == id).findFirst().orElse(null);
    }

    List<Comment> commentsOf(int postId) {
        return comments.stream().filter(c -> c.postId == postId).collect(Collectors.toList());
    }

    User userByEmail(String email) {
        return email == null ? null
                : users.stream().filter(u -> u.email.equalsIgnoreCase(email.trim())).findFirst().orElse(null);
    }

    User userById(int id) {
        return users.stream().filter(u -> u.id == id).findFirst().orElse(null);
    }

    Image image(int id) {
        return images.stream().filter(i -> i.id == id).findFirst().orElse(null);
    }

    Edition edition(int id) {
        return printedEditions.stream().filter(e -> e.id == id).findFirst().orElse(null);
    }

    Package packageById(Integer id) {
        return id == null ? null : packages.stream().filter(p -> p.id == id).findFirst().orElse(null);
    }

    /** The user's package while it lasts, else null. */
    Package activePackage(User u) {
        if (u == null || u.packageId == null || u.packageEndsAt == null
                || LocalDateTime.parse(u.packageEndsAt, DATE_TIME).isBefore(LocalDateTime.now())) {
            return null;
        }
        return packageById(u.packageId);
    }

    /** One page (1-based) of a list. */
    static <T> List<T> page(List<T> all, int page, int size) {
        int from = (page - 1) * size;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static boolean hasMore(List<?> all, int page, int size) {
        return (long) page * size < all.size();
    }
}
