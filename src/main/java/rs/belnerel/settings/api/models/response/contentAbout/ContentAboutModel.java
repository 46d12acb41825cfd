/*
 * Gson-filled pair of an integer entity_id and a string key, exposed read-only through getters.
 */
package rs.belnerel.settings.api.models.response.contentAbout;

import com.google.gson.annotations.SerializedName;

public class ContentAboutModel {

  @SerializedName("entity_id")
  private int entityId;
  @SerializedName("key")
  private String key;

  public int getEntityId() {
    return entityId;
  }

  public String getKey() {
    return key;
  }
}
