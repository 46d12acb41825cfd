/*
 * Full article model that adds source, author, comment count, image source, tags, banners, related
 * posts, a comments-allowed flag and the comments themselves to the base data, all filled by Gson.
 * getCommentAdapterModel wraps each parsed comment in a new CommentAdapterModel with fresh like
 * and dislike flags. getComments returns the parsed list itself.
 */
package rs.belnerel.core.api.models.response.post;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import rs.belnerel.comment.ui.adapters.models.CommentAdapterModel;
import rs.belnerel.core.api.models.response.banner.MobileBannerModel;
import rs.belnerel.core.api.models.response.comment.CommentModel;
import rs.belnerel.core.api.models.response.tag.TagModel;

/**
 * Post model sa sadržajem
 * Posts :
 * source
 * author
 * comment_count
 * image_source
 * tags
 * mobile_banners
 * related_posts
 * are_comments_allowed
 * comments
 */
public class PostModel extends BasePostModel {

    // Details
    @SerializedName("source")
    private String source;
    @SerializedName("author")
    private String author;
    @SerializedName("comment_count")
    private int commentCount;
    @SerializedName("image_source")
    private String imageSource;
    @SerializedName("tags")
    private List<TagModel> tagModels;
    @SerializedName("mobile_banners")
    private List<MobileBannerModel> mobileBanners;
    @SerializedName("related_posts")
    private List<BasePostModel> relatedPosts;
    /**
     * Read from "are_comments_allowed"; stays false when the field is absent.
     */
    @SerializedName("are_comments_allowed")
    private boolean isCommentsAllowed;
    @SerializedName("comments")
    private List<CommentModel> comments;

    /**
     * Calls the base no-argument constructor, so every field stays at its default, including the
     * inherited empty timestamps.
     */
    public PostModel() {
    }

    public String getAuthor() {
        return author;
    }

    /**
     * Builds a new list of new wrappers on each call, so flags set on one result do not appear in
     * the next. An empty comments list gives an empty result, and a null one throws
     * NullPointerException in the loop.
     */
    public List<CommentAdapterModel> getCommentAdapterModel() {
        List<CommentAdapterModel> models = new ArrayList<>();
        for (CommentModel commentModel : comments) {
            models.add(new CommentAdapterModel(commentModel));
        }
        return models;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getCommentCountText() {
        return String.valueOf(commentCount);
    }

    public List<CommentModel> getComments() {
        return comments;
    }

    public String getImageSource() {
        return imageSource;
    }

    public List<MobileBannerModel> getMobileBanners() {
        return mobileBanners;
    }

    public List<BasePostModel> getRelatedPosts() {
        return relatedPosts;
    }

    public String getSource() {
        return source;
    }

    public List<TagModel> getTagModels() {
        return tagModels;
    }

    public boolean isCommentsAllowed() {
        return isCommentsAllowed;
    }
}
