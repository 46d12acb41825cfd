/*
 * Gson model of one comment with nick, email, text, like and dislike counts and a publish
 * timestamp. The counts can change after parsing through their setters, and the text getters turn
 * them into decimal strings for display. getDateAndTime passes the raw timestamp to
 * DateFormats.formatRelativeTime on every call.
 */
package rs.belnerel.core.api.models.response.comment;

import com.google.gson.annotations.SerializedName;

import app.utils.DateFormats;

public class CommentModel {
    @SerializedName("id")
    private int id;
    @SerializedName("nick")
    private String nick;
    @SerializedName("email")
    private String email;
    @SerializedName("content")
    private String content;
    @SerializedName("like_count")
    private int likeCount;
    @SerializedName("dislike_count")
    private int dislikeCount;
    @SerializedName("published_at")
    private String publishedAt;

    /**
     * Used by CommentAdapterModel to copy every field of another comment into a new instance.
     */
    public CommentModel(int id, String nick, String email, String content, int likeCount, int dislikeCount, String publishedAt) {
        this.id = id;
        this.nick = nick;
        this.email = email;
        this.content = content;
        this.likeCount = likeCount;
        this.dislikeCount = dislikeCount;
        this.publishedAt = publishedAt;
    }

    public String getContent() {
        return content;
    }

    public String getDateAndTime() {
        return DateFormats.formatRelativeTime(publishedAt);
    }

    public int getDislikeCount() {
        return dislikeCount;
    }

    /**
     * Formats the count in decimal; for example, 12 becomes "12" and 0 becomes "0".
     */
    public String getDislikeCountText() {
        return String.valueOf(dislikeCount);
    }

    public String getEmail() {
        return email;
    }

    public int getId() {
        return id;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public String getLikeCountText() {
        return String.valueOf(likeCount);
    }

    public String getNick() {
        return nick;
    }

    public String getPublishedAt() {
        return publishedAt;
    }

    /**
     * The two counts are the only fields with setters; every other value is fixed once constructed
     * or parsed.
     */
    public void setDislikeCount(int dislikeCount) {
        this.dislikeCount = dislikeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }
}
