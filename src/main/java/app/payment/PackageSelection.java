/*
 * Holds one payment package model, given to the constructor and returned by its getter; there is
 * no setter.
 */
package app.payment;

import rs.belnerel.payment.api.models.response.paymentPackage.PackageModel;

public class PackageSelection {

    private PackageModel packageModel;

    public PackageSelection(PackageModel packageModel) {
        this.packageModel = packageModel;
    }

    public PackageModel getPackageModel() {
        return packageModel;
    }
}
