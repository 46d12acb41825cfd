/*
 * Shared OAuth grant request body with client_id, client_secret and grant_type keys for Gson. It
 * is also Parcelable, so subclasses can extend both the JSON fields and the parcel layout.
 */
package rs.belnerel.signIn.api.models.post.signIn;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BaseSignInPostModel  implements Parcelable{

  /**
   * Parcel order is clientId, clientSecret, grantType, matching writeToParcel; subclasses read
   * their own fields after calling this.
   */
  protected BaseSignInPostModel(Parcel in) {
    clientId = in.readString();
    clientSecret = in.readString();
    grantType = in.readString();
  }

  public static final Creator<BaseSignInPostModel> CREATOR = new Creator<BaseSignInPostModel>() {
    @Override
    public BaseSignInPostModel createFromParcel(Parcel in) {
      return new BaseSignInPostModel(in);
    }

    @Override
    public BaseSignInPostModel[] newArray(int size) {
      return new BaseSignInPostModel[size];
    }
  };

  /**
   * Only the grant type comes from the caller; client id and secret keep their field initializer
   * values, which are sent with every request built this way.
   */
  public BaseSignInPostModel(String grantType) {
    this.grantType = grantType;
  }

  @SerializedName("client_id")
  private String clientId = "YOUR_CLIENT_ID";

  @SerializedName("client_secret")
  private String clientSecret = "YOUR_CLIENT_SECRET";

  @SerializedName("grant_type")
  private String grantType;

  public String getGrantType() {
    return grantType;
  }

  public void setGrantType(String grantType) {
    this.grantType = grantType;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(clientId);
    dest.writeString(clientSecret);
    dest.writeString(grantType);
  }
}
