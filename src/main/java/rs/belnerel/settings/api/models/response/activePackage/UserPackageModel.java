/*
 * Gson-filled package record whose duration, start and end stay raw strings with no parsing; the
 * fields have only getters and are filled from the JSON keys named in the annotations.
 */
package rs.belnerel.settings.api.models.response.activePackage;

import com.google.gson.annotations.SerializedName;

public class UserPackageModel {
  @SerializedName("duration")
  private String duration;
  /**
   * Maps the ends_at key; the getter keeps the field's spelling.
   */
  @SerializedName("ends_at")
  private String endsEt;
  @SerializedName("name")
  private String name;
  @SerializedName("starts_at")
  private String startsAt;

  public String getDuration() {
    return duration;
  }

  public String getEndsEt() {
    return endsEt;
  }

  public String getName() {
    return name;
  }

  public String getStartsAt() {
    return startsAt;
  }
}
