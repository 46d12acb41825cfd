/*
 * Passes a notification id and an on/off flag between Android components as a Parcelable, writing
 * and reading the two values in the same order.
 */
package rs.belnerel.core.utils.bundle.models;

import android.os.Parcel;
import android.os.Parcelable;

public class NotificationBundleModel implements Parcelable {

    public static final Parcelable.Creator<NotificationBundleModel> CREATOR = new Parcelable.Creator<NotificationBundleModel>() {
        @Override
        public NotificationBundleModel createFromParcel(Parcel source) {
            return new NotificationBundleModel(source);
        }

        @Override
        public NotificationBundleModel[] newArray(int size) {
            return new NotificationBundleModel[size];
        }
    };

    private int id;
    /**
     * The false default never survives, since both constructors assign enabled.
     */
    private boolean enabled = false;

    public NotificationBundleModel(int id, boolean enabled) {
        this.id = id;
        this.enabled = enabled;
    }

    public int getId() {
        return id;
    }

    public boolean getEnabled() {
        return enabled;
    }

    protected NotificationBundleModel(Parcel in) {
        id = in.readInt();
        // The flag travels as a byte, written as 1 or 0 in writeToParcel; any nonzero byte reads
        // back as true.
        enabled = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeByte((byte) (enabled ? 1 : 0));
    }
}
