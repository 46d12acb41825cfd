package rs.belnerel.welcome.api.models.post;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the account activation call: the token from the activation link.
 */
public class UserActivate {
    @SerializedName("token")
    private String token;

    /**
     * Serialized as {"token": ...}; a null token is left out.
     */
    public UserActivate(String token) {
        this.token = token;
    }
}
