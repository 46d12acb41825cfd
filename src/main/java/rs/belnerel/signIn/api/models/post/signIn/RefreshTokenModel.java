/*
 * Refresh-token grant request: fixes grant_type to refresh_token and adds a refresh_token field to
 * both the JSON body and the parcel.
 */
package rs.belnerel.signIn.api.models.post.signIn;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

public class RefreshTokenModel extends BaseSignInPostModel {

  public RefreshTokenModel(String refreshToken) {
    // The parent constructor stores the grant type; setGrantType can still change it afterwards.
    super("refresh_token");
    this.refreshToken = refreshToken;
  }

  @SerializedName("refresh_token")
  private String refreshToken;

  public String getRefreshToken() {
    return refreshToken;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The parent's three strings go first and refreshToken last; the Parcel constructor must read
    // them back in this same order.
    super.writeToParcel(dest, flags);
    dest.writeString(refreshToken);
  }

  protected RefreshTokenModel(Parcel in) {
    super(in);
    refreshToken = in.readString();
  }

  public static final Creator<RefreshTokenModel> CREATOR = new Creator<RefreshTokenModel>() {
    @Override
    public RefreshTokenModel createFromParcel(Parcel in) {
      return new RefreshTokenModel(in);
    }

    @Override
    public RefreshTokenModel[] newArray(int size) {
      return new RefreshTokenModel[size];
    }
  };
}
