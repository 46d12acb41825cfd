/*
 * Carries a set of comment-related values (id, category title and color, title, author, source,
 * comment count and time) between Android components as a Parcelable. Values are set once in the
 * constructor and read through getters. Android rebuilds instances through CREATOR, which hands
 * the Parcel to the protected constructor, so that constructor and writeToParcel must agree field
 * by field.
 */
package rs.belnerel.core.utils.bundle.models;

import android.os.Parcel;
import android.os.Parcelable;

public class CommentBundleModel implements Parcelable {

    /**
     * Parcelable needs this public static field named CREATOR; without it the object cannot be
     * rebuilt from a Bundle or Intent. newArray only allocates an empty array of the requested
     * size.
     */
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
    private String categoryTitle;
    private String categoryColor;
    private String title;
    private String author;
    private String source;
    private int commentCount;
    private String time;

    /**
     * Six of the parameters are Strings, so passing them in the wrong order still compiles and
     * silently swaps values.
     */
    public CommentBundleModel(int id, String categoryTitle, String categoryColor, int commentCount, String title, String author, String source, String time) {
        this.id = id;
        this.categoryTitle = categoryTitle;
        this.categoryColor = categoryColor;
        this.commentCount = commentCount;
        this.title = title;
        this.author = author;
        this.source = source;
        this.time = time;
    }

    public String getAuthor() {
        return author;
    }

    public String getCategoryColor() {
        return categoryColor;
    }

    public String getCategoryTitle() {
        return categoryTitle;
    }

    /**
     * Converts the stored int to text for display, for example 12 becomes "12"; there is no getter
     * returning the int.
     */
    public String getCommentCount() {
        return String.valueOf(commentCount);
    }

    public String getTime() {
        return time;
    }

    public int getId() {
        return id;
    }

    public String getSource() {
        return source;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; note commentCount sits between
     * categoryColor and title, as in the constructor, not where it is declared. Reordering either
     * side alone shifts every later field.
     */
    protected CommentBundleModel(Parcel in) {
        id = in.readInt();
        categoryTitle = in.readString();
        categoryColor = in.readString();
        commentCount = in.readInt();
        title = in.readString();
        author = in.readString();
        source = in.readString();
        time = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 means none of the written values is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any new field must be written here and read in the Parcel constructor at the same
        // position.
        dest.writeInt(id);
        dest.writeString(categoryTitle);
        dest.writeString(categoryColor);
        dest.writeInt(commentCount);
        dest.writeString(title);
        dest.writeString(author);
        dest.writeString(source);
        dest.writeString(time);
    }
}
