/*
 * Sign-up request body that Gson writes with snake_case keys; all five values are fixed at
 * construction and read only through getters.
 */
package rs.belnerel.signUp.api.models.post;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the sign-up call.
 */
public class SignUpPostModel {
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("last_name")
    private String lastName;
    @SerializedName("email")
    private String email;
    @SerializedName("password")
    private String password;
    /**
     * Sent as given; nothing here compares it with the password.
     */
    @SerializedName("password_confirmation")
    private String passwordConfirmation;

    /**
     * All parameters are Strings, so swapped arguments still compile; the order is first name,
     * last name, email, password, confirmation.
     */
    public SignUpPostModel(String firstName, String lastName, String email, String password, String passwordConfirmation) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.password = password;
        this.passwordConfirmation = passwordConfirmation;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }

    public String getPasswordConfirmation() {
        return passwordConfirmation;
    }
}
