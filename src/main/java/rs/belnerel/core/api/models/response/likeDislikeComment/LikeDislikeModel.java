/*
 * Result payload with one status flag, set either by the constructor or by Gson from the "status"
 * field.
 */
package rs.belnerel.core.api.models.response.likeDislikeComment;

import com.google.gson.annotations.SerializedName;

public class LikeDislikeModel {
    @SerializedName("status")
    private boolean status;

    public LikeDislikeModel(boolean status) {
        this.status = status;
    }

    public boolean isStatus() {
        return status;
    }
}
