/*
 * Represents a category page as a post-like record extended with its posts, carousel posts and
 * banners, filled by Gson from JSON and passed between components as a Parcelable. Posts and
 * carousel travel as typed lists through BasePostModel.CREATOR, while banners use the generic list
 * format with the banner class loader.
 */
package rs.belnerel.listPost.api.models.response.categoryPost;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import rs.belnerel.core.api.models.response.banner.MobileBannerModel;
import rs.belnerel.core.api.models.response.post.BasePostModel;

public class CategoryPostModel extends BasePostModel {

    @SerializedName("posts")
    protected List<BasePostModel> posts;
    @SerializedName("banners")
    protected List<MobileBannerModel> banners;
    @SerializedName("carousel")
    protected List<BasePostModel> carousel;

    /**
     * Banners start as an empty list because readList appends into an existing list rather than
     * creating one. That read must run after both typed lists have been read, to match the write
     * order.
     */
    protected CategoryPostModel(Parcel in) {
        super(in);
        posts = in.createTypedArrayList(BasePostModel.CREATOR);
        banners = new ArrayList<>();
        carousel =in.createTypedArrayList(BasePostModel.CREATOR);
        in.readList(banners,MobileBannerModel.class.getClassLoader());
    }

    public static final Creator<CategoryPostModel> CREATOR = new Creator<CategoryPostModel>() {
        @Override
        public CategoryPostModel createFromParcel(Parcel in) {
            return new CategoryPostModel(in);
        }

        @Override
        public CategoryPostModel[] newArray(int size) {
            return new CategoryPostModel[size];
        }
    };

    public List<BasePostModel> getPosts() {
        return posts;
    }

    public List<MobileBannerModel> getBanners() {
        return banners;
    }

    public List<BasePostModel> getCarousel() {
        return carousel;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeTypedList(posts);
        // same order and format as read in the Parcel constructor
        parcel.writeTypedList(carousel);
        parcel.writeList(banners);
    }
}
