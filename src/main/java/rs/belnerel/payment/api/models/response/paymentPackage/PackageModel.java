/*
 * Describes one purchasable package as read from JSON by Gson, and moves it between components as
 * a Parcelable. The Parcel constructor and writeToParcel handle the nine fields in the same fixed
 * order, with the two flags stored as single bytes, so adding a field means changing both in step.
 * The price and end-date getters return display strings rather than raw values.
 */
package rs.belnerel.payment.api.models.response.paymentPackage;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import app.utils.DateFormats;

public class PackageModel implements Parcelable {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("description")
    private String description;

    @SerializedName("price")
    private double price;

    @SerializedName("currency_code")
    private String currencyCode;

    @SerializedName("popular")
    private boolean popular;

    @SerializedName("active")
    private boolean active;

    @SerializedName("ends_at")
    private String endsAt;

    @SerializedName("android_in_app_id")
    private String androidInAppId;

    protected PackageModel(Parcel in) {
        id = in.readInt();
        name = in.readString();
        description = in.readString();
        price = in.readDouble();
        currencyCode = in.readString();
        // Flags are written as 1 or 0, and any nonzero byte reads back as true.
        popular = in.readByte() != 0;
        active = in.readByte() != 0;
        endsAt = in.readString();
        androidInAppId = in.readString();
    }

    public static final Creator<PackageModel> CREATOR = new Creator<PackageModel>() {
        @Override
        public PackageModel createFromParcel(Parcel in) {
            return new PackageModel(in);
        }

        @Override
        public PackageModel[] newArray(int size) {
            return new PackageModel[size];
        }
    };

    public static Creator<PackageModel> getCREATOR() {
        return CREATOR;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    /**
     * A whole price such as 1200.0 survives the cast to long unchanged and is printed as "1200". A
     * fractional one such as 9.99 fails the check and is printed in Double's string form as
     * "9.99". Values outside the long range saturate the cast, fail the comparison and fall back
     * to the %s form, for example "1.0E20".
     */
    public String getPrice() {
        Object[] parameters;
        if (price == (long) price)
            parameters = new Object[]{(long) price};
        else
            parameters = new Object[]{price};
        // whole prices are printed without a fractional part
        return String.format(parameters[0] instanceof Long ? "%d" : "%s", parameters);
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public boolean isPopular() {
        return popular;
    }

    public boolean isActive() {
        return active;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    /**
     * The raw stored string is what gets parceled; only this getter passes it through the shared
     * date formatter.
     */
    public String getEndsAt() {
        return DateFormats.formatDateTime(endsAt);
    }

    public String getAndroidInAppId() {
        return androidInAppId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(name);
        parcel.writeString(description);
        parcel.writeDouble(price);
        parcel.writeString(currencyCode);
        parcel.writeByte((byte) (popular ? 1 : 0));
        parcel.writeByte((byte) (active ? 1 : 0));
        parcel.writeString(endsAt);
        parcel.writeString(androidInAppId);
    }
}
