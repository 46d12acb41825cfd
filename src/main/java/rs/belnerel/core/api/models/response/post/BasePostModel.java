/*
 * Core article data that Gson parses and that Android passes between components as a Parcelable.
 * Three constructors fill different subsets of fields, and the no-argument one leaves all of them
 * at their defaults. writeToParcel and the Parcel constructor write and read the same twelve
 * fields in the same order, with booleans packed as single bytes, and CREATOR connects the two for
 * Android. bookmarks is the only field without a JSON name annotation and the only one with a
 * setter.
 */
package rs.belnerel.core.api.models.response.post;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.utils.DateFormats;

/**
 * Osnovni podaci o članku:
 * id
 * title
 * image
 * is_video
 * is_gallery
 * published_at
 * updated_at
 * category_title
 * category_rgb_color
 * web_link
 */

public class BasePostModel implements Parcelable {
    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("image")
    private String image;
    @SerializedName("is_video")
    private boolean isVideo;
    @SerializedName("is_gallery")
    private boolean isGallery;
    /**
     * Defaults to empty, so the three-argument and no-argument constructors hand getTime an empty
     * string rather than null; the two longer constructors store whatever their arguments hold,
     * null included.
     */
    @SerializedName("published_at")
    private String publishedAt = "";
    @SerializedName("updated_at")
    private String updatedAt = "";
    @SerializedName("category_title")
    private String categoryTitle;
    @SerializedName("category_rgb_color")
    private String categoryRgbColor;
    @SerializedName("web_link")
    private String webLink;
    @SerializedName("is_locked")
    private boolean isLocked;
    /**
     * Stays false unless the first constructor, setBookmarks or a parcel sets it.
     */
    private boolean bookmarks = false;

    /**
     * Sets bookmarks but not isLocked, which stays false.
     */
    public BasePostModel(int id, String title, String image, boolean isVideo, boolean isGallery, String publishedAt, String updatedAt, String categoryTitle, String categoryRgbColor, String webLink, boolean bookmarks) {
        this.id = id;
        this.title = title;
        this.image = image;
        this.isVideo = isVideo;
        this.isGallery = isGallery;
        this.publishedAt = publishedAt;
        this.updatedAt = updatedAt;
        this.categoryTitle = categoryTitle;
        this.categoryRgbColor = categoryRgbColor;
        this.webLink = webLink;
        this.bookmarks = bookmarks;
    }

    /**
     * Sets isLocked but not bookmarks, which stays false; the two full constructors differ only in
     * which of these flags they take and in argument order.
     */
    public BasePostModel(int id, String title, String image, boolean isVideo, boolean isGallery, boolean isLocked, String publishedAt, String updatedAt, String categoryTitle, String categoryRgbColor, String webLink) {
        this.id = id;
        this.title = title;
        this.image = image;
        this.isVideo = isVideo;
        this.isGallery = isGallery;
        this.isLocked = isLocked;
        this.publishedAt = publishedAt;
        this.updatedAt = updatedAt;
        this.categoryTitle = categoryTitle;
        this.categoryRgbColor = categoryRgbColor;
        this.webLink = webLink;
    }

    /**
     * Leaves every other field at its default: booleans false, publishedAt and updatedAt empty,
     * and the remaining strings null.
     */
    public BasePostModel(int id, String title, String image) {
        this.id = id;
        this.title = title;
        this.image = image;
    }

    public String getCategoryRgbColor() {
        return categoryRgbColor;
    }

    public String getCategoryTitle() {
        return categoryTitle;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getPublishedAt() {
        return publishedAt;
    }

    /**
     * Both raw timestamps go to DateFormats.formatTimeRange on every call; nothing is cached.
     */
    public String getTime() {
        return DateFormats.formatTimeRange(publishedAt, updatedAt);
    }

    public String getTitle() {
        return title;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getWebLink() {
        return webLink;
    }

    public boolean isBookmarks() {
        return bookmarks;
    }

    public boolean isGallery() {
        return isGallery;
    }

    public boolean isLocked() {
        return isLocked;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setBookmarks(boolean bookmarks) {
        this.bookmarks = bookmarks;
    }

    public BasePostModel() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. Adding, removing or reordering a field on
     * one side only shifts every later read. A byte of 0 means false and any other value means
     * true, so isVideo written as 1 reads back as true.
     */
    protected BasePostModel(Parcel in) {
        id = in.readInt();
        title = in.readString();
        image = in.readString();
        isVideo = in.readByte() != 0;
        isGallery = in.readByte() != 0;
        isLocked = in.readByte() != 0;
        publishedAt = in.readString();
        updatedAt = in.readString();
        categoryTitle = in.readString();
        categoryRgbColor = in.readString();
        webLink = in.readString();
        bookmarks = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(title);
        parcel.writeString(image);
        parcel.writeByte((byte) (isVideo ? 1 : 0));
        parcel.writeByte((byte) (isGallery ? 1 : 0));
        parcel.writeByte((byte) (isLocked ? 1 : 0));
        parcel.writeString(publishedAt);
        parcel.writeString(updatedAt);
        parcel.writeString(categoryTitle);
        parcel.writeString(categoryRgbColor);
        parcel.writeString(webLink);
        parcel.writeByte((byte) (bookmarks ? 1 : 0));
    }

    /**
     * Android rebuilds instances through this field, so it must keep the name CREATOR and stay
     * public static final.
     */
    public static final Creator<BasePostModel> CREATOR = new Creator<BasePostModel>() {
        @Override
        public BasePostModel createFromParcel(Parcel in) {
            return new BasePostModel(in);
        }

        @Override
        public BasePostModel[] newArray(int size) {
            return new BasePostModel[size];
        }
    };
}
