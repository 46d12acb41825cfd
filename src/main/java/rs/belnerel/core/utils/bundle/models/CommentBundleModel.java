package rs.belnerel.core.utils.bundle.models;

import android.os.Parcel;
import android.os.Parcelable;

public class CommentBundleModel implements Parcelable {

    public static final Parcelable.Creator<CommentBundleModel> CREATOR = new Parcelable.Creator<CommentBundleModel>() {
        @Override
        public CommentBundleModel createFromParcel(Parcel source) {
            return new CommentBundleModel(source);
        }

        @Override
        public CommentBundleModel[] newArray(int size) {
            return new CommentBundleModel[size];
        }
    };

    private int id;
    private String author;
    private String avatar;
    private String date;
    private String content;
    private String authorTitle;
    private int likeCount;
    private String postUrl;

    public CommentBundleModel(int id, String author, String avatar, int likeCount, String date, String content, String authorTitle, String postUrl) {
        this.id = id;
        this.author = author;
        this.avatar = avatar;
        this.likeCount = likeCount;
        this.date = date;
        this.content = content;
        this.authorTitle = authorTitle;
        this.postUrl = postUrl;
    }

    public String getContent() {
        return content;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAuthor() {
        return author;
    }

    /**
     * Returns the count as text, for example 12 becomes "12", so callers can set it straight on a
     * view.
     */
    public String getLikeCount() {
        return String.valueOf(likeCount);
    }

    public String getPostUrl() {
        return postUrl;
    }

    public int getId() {
        return id;
    }

    public String getAuthorTitle() {
        return authorTitle;
    }

    public String getDate() {
        return date;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; note likeCount sits between
     * avatar and date, not in constructor order. Reordering either side alone shifts every later
     * field.
     */
    protected CommentBundleModel(Parcel in) {
        id = in.readInt();
        author = in.readString();
        avatar = in.readString();
        likeCount = in.readInt();
        date = in.readString();
        content = in.readString();
        authorTitle = in.readString();
        postUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(author);
        dest.writeString(avatar);
        dest.writeInt(likeCount);
        dest.writeString(date);
        dest.writeString(content);
        dest.writeString(authorTitle);
        dest.writeString(postUrl);
    }
}
