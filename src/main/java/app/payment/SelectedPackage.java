/*
 * Carries a single payment package model, set once in the constructor and read back through
 * getPackageModel.
 */
package app.payment;

import rs.belnerel.payment.api.models.response.paymentPackage.PackageModel;

public class SelectedPackage {

    private PackageModel packageModel;

    public SelectedPackage(PackageModel packageModel) {
        this.packageModel = packageModel;
    }

    public PackageModel getPackageModel() {
        return packageModel;
    }
}
