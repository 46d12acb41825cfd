/*
 * Holds what is needed to send a comment, namely the post id, the text and an optional parent id,
 * and passes it between components as a Parcelable. parentId is set only through setParentId and
 * otherwise stays 0.
 */
package rs.belnerel.core.utils.bundle.models;

import android.os.Parcel;
import android.os.Parcelable;

public class SendCommentBundleModel implements Parcelable {

    public static final Creator<SendCommentBundleModel> CREATOR = new Creator<SendCommentBundleModel>() {
        @Override
        public SendCommentBundleModel createFromParcel(Parcel source) {
            return new SendCommentBundleModel(source);
        }

        @Override
        public SendCommentBundleModel[] newArray(int size) {
            return new SendCommentBundleModel[size];
        }
    };

    private int parentId;
    private int postId;
    private String text;

    /**
     * parentId stays 0 here unless setParentId is called afterwards.
     */
    public SendCommentBundleModel(int postId, String text) {
        this.postId = postId;
        this.text = text;
    }

    public int getPostId() {
        return postId;
    }

    public String getText() {
        return text;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    /**
     * Reads parentId, postId, then text, the same order writeToParcel uses, so both must change
     * together.
     */
    protected SendCommentBundleModel(Parcel in) {
        parentId = in.readInt();
        postId = in.readInt();
        text = in.readString();
    }

    /**
     * Leaves both ids at 0 and text null.
     */
    public SendCommentBundleModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(parentId);
        dest.writeInt(postId);
        dest.writeString(text);
    }
}
