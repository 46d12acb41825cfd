/*
 * Result of a resend-email call with two flags, whether the activation email went out and whether
 * the user is already active. Gson fills the flags, and the class is Parcelable.
 */
package rs.belnerel.signIn.api.models.response.resendEmail;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ResendEmailModel implements Parcelable {

  public ResendEmailModel(Parcel in) {
    // Each boolean travels as one byte, and any nonzero byte reads back as true; the order is
    // activationEmailSent, then userIsActive.
    activationEmailSent = in.readByte() != 0;
    userIsActive = in.readByte() != 0;
  }

  public static final Creator<ResendEmailModel> CREATOR = new Creator<ResendEmailModel>() {
    @Override
    public ResendEmailModel createFromParcel(Parcel in) {
      return new ResendEmailModel(in);
    }

    @Override
    public ResendEmailModel[] newArray(int size) {
      return new ResendEmailModel[size];
    }
  };

  @SerializedName("activation_email_sent")
  private boolean activationEmailSent;

  @SerializedName("user_is_active")
  private boolean userIsActive;

  public boolean isActivationEmailSent() {
    return activationEmailSent;
  }

  public boolean isUserIsActive() {
    return userIsActive;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Writes 1 for true and 0 for false, in the order the Parcel constructor reads them.
    dest.writeByte((byte) (activationEmailSent ? 1 : 0));
    dest.writeByte((byte) (userIsActive ? 1 : 0));
  }
}
