/*
 * Gson target for a response holding one status flag, which stays false when the field is missing.
 */
package rs.belnerel.core.api.models.base;

import com.google.gson.annotations.SerializedName;

public class StatusDataModel {
    @SerializedName("status")
    private boolean status;
    public StatusDataModel() {
    }

    public boolean isStatus() {
        return status;
    }

}
