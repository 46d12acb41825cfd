/*
 * Carries a new comment for Gson to serialize under the snake_case keys in its annotations.
 */
package rs.belnerel.addComment.api.models.post;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the add-comment call; parent id and reply text are set when answering a comment.
 */
public class AddCommentPostModel {
    @SerializedName("parent_id")
    private int parentId;
    @SerializedName("post_id")
    private int postId;
    @SerializedName("name")
    private String name;
    @SerializedName("reply_to")
    private String replyTo;
    @SerializedName("email")
    private String email;
    @SerializedName("content")
    private String content;

    /**
     * Both ids are ints and come first, so swapping parentId and postId still compiles; the
     * arguments must follow this order.
     */
    public AddCommentPostModel(int parentId, int postId, String name, String replyTo, String email, String content) {
        this.parentId = parentId;
        this.postId = postId;
        this.name = name;
        this.replyTo = replyTo;
        this.email = email;
        this.content = content;
    }

    /**
     * Only name, email and content have getters. The ids and replyTo are read only when Gson
     * serializes the object.
     */
    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getContent() {
        return content;
    }
}
