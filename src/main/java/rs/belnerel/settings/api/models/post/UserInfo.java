package rs.belnerel.settings.api.models.post;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the user update; a name left unset is not sent.
 */
public class UserInfo {
    /**
     * Gson leaves out null fields by default, so a name never set stays out of the body.
     */
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("last_name")
    private String lastName;

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }
}
