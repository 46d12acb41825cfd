/*
 * Gson writes the one address set in the constructor under the key "email"; the class has no
 * getter.
 */
package rs.belnerel.resetPassword.api.models.post;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the reset-password e-mail call.
 */
public class ResetPasswordPostModel {
    @SerializedName("email")
    private String email;

    public ResetPasswordPostModel(String email) {
        this.email = email;
    }
}
