/*
 * Email and password for a resend-email request, written to JSON by Gson under the email and
 * password keys and passable between Android components as a Parcelable. The Parcel constructor
 * and writeToParcel must keep the same field order, email then password.
 */
package rs.belnerel.signIn.api.models.post.resendEmail;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ResendEmailPostModel implements  Parcelable{

  /**
   * Reads in exactly the order writeToParcel writes; swapping these lines would swap the two
   * values.
   */
  protected ResendEmailPostModel(Parcel in) {
    email = in.readString();
    password = in.readString();
  }

  public static final Creator<ResendEmailPostModel> CREATOR = new Creator<ResendEmailPostModel>() {
    @Override
    public ResendEmailPostModel createFromParcel(Parcel in) {
      return new ResendEmailPostModel(in);
    }

    @Override
    public ResendEmailPostModel[] newArray(int size) {
      return new ResendEmailPostModel[size];
    }
  };

  public static Creator<ResendEmailPostModel> getCREATOR() {
    return CREATOR;
  }

  public ResendEmailPostModel(String email, String password) {
    this.email = email;
    this.password = password;
  }

  @SerializedName("email")
  private String email;
  @SerializedName("password")
  private String password;

  public String getEmail() {
    return email;
  }

  public String getPassword() {
    return password;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(email);
    dest.writeString(password);
  }
}
