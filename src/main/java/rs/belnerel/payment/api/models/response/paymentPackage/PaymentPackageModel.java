/*
 * Groups the packages offered for purchase into two lists, one for the active_packages key and one
 * for active_packages_with_printed_edition, and can be passed between components as a Parcelable.
 * Both lists are written and read as typed lists of PackageModel in the same order, active
 * packages first.
 */
package rs.belnerel.payment.api.models.response.paymentPackage;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PaymentPackageModel implements Parcelable {

    /**
     * Lists start empty so the add methods work on an instance made with the no-argument
     * constructor, and Gson keeps the empty list when a key is absent from the JSON.
     */
    @SerializedName("active_packages")
    private List<PackageModel> activePackages = new ArrayList<>();
    @SerializedName("active_packages_with_printed_edition")
    private List<PackageModel> activePackagesWithObvoTor = new ArrayList<>();

    protected PaymentPackageModel(Parcel in) {
        activePackages = in.createTypedArrayList(PackageModel.CREATOR);
        activePackagesWithObvoTor = in.createTypedArrayList(PackageModel.CREATOR);
    }

    public static final Creator<PaymentPackageModel> CREATOR = new Creator<PaymentPackageModel>() {
        @Override
        public PaymentPackageModel createFromParcel(Parcel in) {
            return new PaymentPackageModel(in);
        }

        @Override
        public PaymentPackageModel[] newArray(int size) {
            return new PaymentPackageModel[size];
        }
    };

    public PaymentPackageModel(){
    }

    public List<PackageModel> getActivePackages() {
        return activePackages;
    }

    public List<PackageModel> getActivePackagesWithObvoTor() {
        return activePackagesWithObvoTor;
    }

    /**
     * The list reference is stored as given, so later add calls append to the caller's own list.
     */
    public void setActivePackages(List<PackageModel> activePackages) {
        this.activePackages = activePackages;
    }

    public void setActivePackagesWithObvoTor(List<PackageModel> activePackagesWithObvoTor) {
        this.activePackagesWithObvoTor = activePackagesWithObvoTor;
    }

    public void addActivePackages(PackageModel activePackage) {
        this.activePackages.add(activePackage);
    }

    public void addActivePackagesWithObvoTor(PackageModel activePackagesWithObvoTor) {
        this.activePackagesWithObvoTor.add(activePackagesWithObvoTor);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        parcel.writeTypedList(activePackages);
        parcel.writeTypedList(activePackagesWithObvoTor);
    }
}
