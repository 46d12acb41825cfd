/*
 * Detail model for one printed edition, filled by Gson and passed to screens as a Parcelable. The
 * nested edition is written as a Parcelable, the subscribe flag as one byte and the featured posts
 * as a typed list. The constructor reads them back in that same order.
 */
package rs.belnerel.obvoTor.api.models.response.obvoTor;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import rs.belnerel.core.api.models.response.post.BasePostModel;
import rs.belnerel.obvoTor.api.models.response.PrintEditionModel;

/**
 * One printed edition in detail, whether the user must subscribe to read it, and its featured
 * posts.
 */
public class ObvoTorModel implements Parcelable {
    @SerializedName("details")
    private PrintEditionModel detailsModel;
    @SerializedName("should_subscribe")
    private boolean shouldSubscribe;
    @SerializedName("featured_posts")
    private List<BasePostModel> featuredPosts;

    public PrintEditionModel getDetailsModel() {
        return detailsModel;
    }

    public boolean isShouldSubscribe() {
        return shouldSubscribe;
    }

    public List<BasePostModel> getFeaturedPosts() {
        return featuredPosts;
    }

    protected ObvoTorModel(Parcel in) {
        // A null detailsModel written by writeParcelable is read back here as null.
        detailsModel = in.readParcelable(PrintEditionModel.class.getClassLoader());
        shouldSubscribe = in.readByte() != 0;
        // A null featuredPosts list is written as a null marker and read back as null, not as an
        // empty list.
        featuredPosts = in.createTypedArrayList(BasePostModel.CREATOR);
    }

    public static final Creator<ObvoTorModel> CREATOR = new Creator<ObvoTorModel>() {
        @Override
        public ObvoTorModel createFromParcel(Parcel in) {
            return new ObvoTorModel(in);
        }

        @Override
        public ObvoTorModel[] newArray(int size) {
            return new ObvoTorModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The flags argument is passed on to the nested edition.
        parcel.writeParcelable(detailsModel, i);
        parcel.writeByte((byte) (shouldSubscribe ? 1 : 0));
        parcel.writeTypedList(featuredPosts);
    }
}
