/*
 * Re-exposes drawable resource ids for placeholders and toggle icons as constants. Each alias
 * repeats its R field rather than pointing at another constant. Moving a group to a new drawable
 * therefore means editing every alias in it.
 */
package resources;

/**
 * Drawable ids for placeholders and state icons. Names the code uses for the same picture point at
 * one drawable.
 */
public final class GlideDefaults {
    private GlideDefaults() {
    }

    // image placeholders
    public static final int placeholder = app.R.drawable.placeholder;
    public static final int PLACEHOLDER = app.R.drawable.placeholder;
    public static final int DEFAULT = app.R.drawable.placeholder;
    public static final int defaultImage = app.R.drawable.placeholder;
    public static final int defaultOption = app.R.drawable.placeholder;
    public static final int postPlaceholder = app.R.drawable.placeholder;

    // banner placeholders
    public static final int defaultBanner = app.R.drawable.banner_placeholder;
    /**
     * defaultBanner, bannerPlaceholder and floatingBanner all resolve to banner_placeholder, a
     * separate drawable from placeholder.
     */
    public static final int bannerPlaceholder = app.R.drawable.banner_placeholder;
    public static final int floatingBanner = app.R.drawable.banner_placeholder;

    // bookmark button: bookmarked / not bookmarked
    public static final int bookmarkedIcon = app.R.drawable.bookmarked_icon;
    /**
     * BOOKMARKED and BOOKMARKED_ICON are upper-case aliases of bookmarkedIcon and hold the same
     * id.
     */
    public static final int BOOKMARKED = app.R.drawable.bookmarked_icon;
    public static final int BOOKMARKED_ICON = app.R.drawable.bookmarked_icon;
    /**
     * bookmarkIcon, without the -ed, is the not-bookmarked drawable, the same as notBookmarkedIcon
     * and the two constants below it.
     */
    public static final int bookmarkIcon = app.R.drawable.bookmark_icon;
    public static final int notBookmarkedIcon = app.R.drawable.bookmark_icon;
    public static final int NOT_BOOKMARKED = app.R.drawable.bookmark_icon;
    public static final int UNBOOKMARKED_ICON = app.R.drawable.bookmark_icon;

    // comment like / dislike: chosen / not chosen
    public static final int likedIcon = app.R.drawable.liked_icon;
    /**
     * The -ed names are the chosen state: likedIcon shows a chosen like and likeIcon an unchosen
     * one. dislikedIcon and dislikeIcon follow the same rule.
     */
    public static final int likeIcon = app.R.drawable.like_icon;
    public static final int dislikedIcon = app.R.drawable.disliked_icon;
    public static final int dislikeIcon = app.R.drawable.dislike_icon;

    // subscription package marks
    public static final int ACTIVE_ICON = app.R.drawable.active_icon;
    public static final int POPULAR_ICON = app.R.drawable.popular_icon;

    // attachment types
    public static final int imageTypeIcon = app.R.drawable.image_type_icon;
    public static final int otherTypeIcon = app.R.drawable.other_type_icon;

    public static final int pagerDot = app.R.drawable.pager_dot;
    public static final int homeAsUpIndicator = app.R.drawable.home_as_up_indicator;
    public static final int notificationIcon = app.R.drawable.notification_icon;
}
