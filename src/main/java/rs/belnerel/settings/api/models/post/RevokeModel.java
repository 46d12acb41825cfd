/*
 * Revoke request body: Gson writes the given token and a token_type_hint fixed to access_token.
 */
package rs.belnerel.settings.api.models.post;

import com.google.gson.annotations.SerializedName;

public class RevokeModel {

  public RevokeModel(String token) {
    this.token = token;
  }
  @SerializedName("token")
  private String token;
  @SerializedName("token_type_hint")
  private String tokenTypeHint = "access_token";
}
