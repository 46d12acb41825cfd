/*
 * Carries the change-password form for Gson to write under the keys old_password, password and
 * repeat_password.
 */
package rs.belnerel.changePassword.api.models.post;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the change-password call.
 */
public class ChangePasswordPostModel {
    @SerializedName("old_password")
    private String oldPassword;
    @SerializedName("password")
    private String password;
    @SerializedName("repeat_password")
    private String repeatPassword;

    /**
     * All three parameters are Strings, so the compiler does not check the order old, new, repeat.
     * A swap sends the wrong value under each key.
     */
    public ChangePasswordPostModel(String oldPassword, String password, String repeatPassword) {
        this.oldPassword = oldPassword;
        this.password = password;
        this.repeatPassword = repeatPassword;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public String getPassword() {
        return password;
    }

    public String getRepeatPassword() {
        return repeatPassword;
    }
}
