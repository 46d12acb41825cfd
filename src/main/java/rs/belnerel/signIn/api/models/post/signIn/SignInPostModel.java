/*
 * Token request body: the parent gets the grant type "password", and Gson adds the username and
 * password under their own keys.
 */
package rs.belnerel.signIn.api.models.post.signIn;

import com.google.gson.annotations.SerializedName;

/**
 * Token request using the password grant type.
 */
public class SignInPostModel extends BaseSignInPostModel {

  public SignInPostModel(String username, String password) {
    super("password");
    this.username = username;
    this.password = password;
  }

  @SerializedName("username")
  private String username;

  @SerializedName("password")
  private String password;
}
