package rs.belnerel.core.api.models.response.user;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user, as sent by the server and stored locally under "userModel".
 */
public class UserModel {
    /**
     * No setter: email is set only when Gson fills the model, which is what isSetData checks.
     */
    @SerializedName("email")
    private String email;
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("last_name")
    private String lastName;
    /**
     * False when the key is missing, since Gson leaves a primitive at its default.
     */
    @SerializedName("has_active_package")
    private boolean hasActivePackage;

    /**
     * A fresh model (no user saved) has no email.
     */
    public boolean isSetData() {
        return email != null;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public boolean isHasActivePackage() {
        return hasActivePackage;
    }

    public void setHasActivePackage(boolean hasActivePackage) {
        this.hasActivePackage = hasActivePackage;
    }
}
