/*
 * Holds the OAuth token response parsed by Gson (access token, expires_in, refresh token) and
 * moves it between components as a Parcelable. isSetData checks that both tokens are present.
 * isValidToken decodes the access token as a JWT and compares its expiry claim with the device
 * clock, without using expiresIn.
 */
package rs.belnerel.signIn.api.models.response.signIn;

import android.os.Parcel;
import android.os.Parcelable;

import com.auth0.android.jwt.JWT;
import com.google.gson.annotations.SerializedName;

import java.util.Calendar;

public class OauthResponseModel implements Parcelable{
  /**
   * Reads string, int, string in the order writeToParcel writes them.
   */
  protected OauthResponseModel(Parcel in) {
    accessToken = in.readString();
    expiresIn = in.readInt();
    refreshToken = in.readString();
  }

  public static final Creator<OauthResponseModel> CREATOR = new Creator<OauthResponseModel>() {
    @Override
    public OauthResponseModel createFromParcel(Parcel in) {
      return new OauthResponseModel(in);
    }

    @Override
    public OauthResponseModel[] newArray(int size) {
      return new OauthResponseModel[size];
    }
  };

  public static Creator<OauthResponseModel> getCREATOR() {
    return CREATOR;
  }

  /**
   * Leaves both tokens null and expiresIn at 0, so isSetData reports false for an instance built
   * this way.
   */
  public OauthResponseModel() {

  }

  public OauthResponseModel(String accessToken, int expiresIn, String refreshToken) {
    this.accessToken = accessToken;
    this.expiresIn = expiresIn;
    this.refreshToken = refreshToken;
  }

  @SerializedName("access_token")
  private String accessToken;

  @SerializedName("expires_in")
  private int expiresIn;

  @SerializedName("refresh_token")
  private String refreshToken;


  public String getAccessToken() {
    return accessToken;
  }

  public int getExpiresIn() {
    return expiresIn;
  }

  public String getRefreshToken() {
    return refreshToken;
  }

  public boolean isSetData() {
    // expiresIn is not checked; any non-null string counts as present.
    return accessToken != null && refreshToken != null;
  }

  /**
   * Compares the device clock against the time the JWT returns from getExpiresAt(); still valid at the exact
   * millisecond of equality. A null access token reaches the JWT constructor unchecked.
   */
  public boolean isValidToken() {
    final JWT jwt = new JWT(getAccessToken());
    final Calendar calendar = Calendar.getInstance();
    // Example: a token expiring at 5000 ms is valid when the clock reads 4999 or 5000 and invalid
    // at 5001.
    return (calendar.getTimeInMillis() <= jwt.getExpiresAt().getTime());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(accessToken);
    dest.writeInt(expiresIn);
    dest.writeString(refreshToken);
  }
}
