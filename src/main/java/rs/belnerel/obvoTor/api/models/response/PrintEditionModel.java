/*
 * Printed-edition model that Gson fills from JSON and that can be passed between screens as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the same six fields in the same
 * order: id, title, image, publishedDate, description, then isDocument as one byte.
 */
package rs.belnerel.obvoTor.api.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One printed edition; the description and the document flag come with the detail call.
 */
public class PrintEditionModel implements Parcelable {
    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("image")
    private String image;
    @SerializedName("published_date")
    private String publishedDate;
    @SerializedName("description")
    private String description;
    @SerializedName("is_document")
    private boolean isDocument;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getPublishedDate() {
        return publishedDate;
    }

    public String getDescription() {
        return description;
    }

    public boolean isDocument() {
        return isDocument;
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; reordering either side
     * shifts every later value.
     */
    protected PrintEditionModel(Parcel in) {
        id = in.readInt();
        title = in.readString();
        image = in.readString();
        publishedDate = in.readString();
        description = in.readString();
        // Any nonzero byte is read as true, and writeToParcel only ever writes 1 or 0.
        isDocument = in.readByte() != 0;
    }

    /**
     * The Parcelable framework uses CREATOR to rebuild instances, for example from Bundle extras.
     */
    public static final Creator<PrintEditionModel> CREATOR = new Creator<PrintEditionModel>() {
        @Override
        public PrintEditionModel createFromParcel(Parcel in) {
            return new PrintEditionModel(in);
        }

        @Override
        public PrintEditionModel[] newArray(int size) {
            return new PrintEditionModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(title);
        parcel.writeString(image);
        parcel.writeString(publishedDate);
        parcel.writeString(description);
        parcel.writeByte((byte) (isDocument ? 1 : 0));
    }
}
