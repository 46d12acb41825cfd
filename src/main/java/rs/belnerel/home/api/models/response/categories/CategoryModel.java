/*
 * Represents a category as a post-like record that also carries its child categories and its
 * posts, forming a tree that Gson fills from JSON and that Parcelable can pass between components.
 * Parceling writes the base fields first through the superclass, then the subcategory list, then
 * the post list. The Parcel constructor reads them back in that same order and goes through
 * CREATOR again for each nested category.
 */
package rs.belnerel.home.api.models.response.categories;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import rs.belnerel.core.api.models.response.post.BasePostModel;

public class CategoryModel extends BasePostModel {

    @SerializedName("subCategories")
    protected List<CategoryModel> subCategories;
    @SerializedName("posts")
    protected List<BasePostModel> posts;

    public CategoryModel() {
    }

    public CategoryModel(int id, String title, String slug, boolean isVisible, boolean isActive, boolean isFeatured, String featuredImageUrl, String featuredThumbUrl, String url, String createdAt, String createdBy, List<CategoryModel> subCategories, List<BasePostModel> posts) {
        super(id, title, slug, isVisible, isActive, isFeatured, featuredImageUrl, featuredThumbUrl, url, createdAt, createdBy);
        this.subCategories = subCategories;
        this.posts = posts;
    }

    public CategoryModel(int id, String title, String slug, List<CategoryModel> subCategories, List<BasePostModel> posts) {
        super(id, title, slug);
        this.subCategories = subCategories;
        this.posts = posts;
    }

    public CategoryModel(List<CategoryModel> subCategories, List<BasePostModel> posts) {
        this.subCategories = subCategories;
        this.posts = posts;
    }

    /**
     * The reading order must mirror writeToParcel, because nested categories are rebuilt through
     * this class's own CREATOR, so each level of the tree is read in turn.
     */
    protected CategoryModel(Parcel in) {
        super(in);
        subCategories = in.createTypedArrayList(CREATOR);
        posts = in.createTypedArrayList(BasePostModel.CREATOR);
    }

    /**
     * Only the base fields are read from the parcel here, while the lists come from the arguments,
     * so any list data still in the parcel is left unread.
     */
    public CategoryModel(Parcel in, List<CategoryModel> subCategories, List<BasePostModel> posts) {
        super(in);
        this.subCategories = subCategories;
        this.posts = posts;
    }

    public static final Creator<CategoryModel> CREATOR = new Creator<CategoryModel>() {
        @Override
        public CategoryModel createFromParcel(Parcel in) {
            return new CategoryModel(in);
        }

        @Override
        public CategoryModel[] newArray(int size) {
            return new CategoryModel[size];
        }
    };

    public List<BasePostModel> getPosts() {
        return posts;
    }

    public List<CategoryModel> getSubCategories() {
        return subCategories;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeTypedList(subCategories);
        parcel.writeTypedList(posts);
    }
}
