/*
 * Holds one filter entry for an adapter: a display title, the ContentType in string form, and a
 * mutable active flag that starts false unless the three-argument constructor sets it.
 */
package rs.belnerel.search.ui.adapters.models;

import app.common.ContentType;

public class GroupFilterAdapterModel {

  public GroupFilterAdapterModel(String title, ContentType filter) {
    this.title = title;
    // Only the string from toString() is kept, so getFilter returns text, not the enum value.
    this.filter = filter.toString();
  }

  public GroupFilterAdapterModel(String title, ContentType filter, boolean isActive) {
    this.title = title;
    this.filter = filter.toString();
    this.isActive = isActive;
  }
  private String title;
  private String filter;
  private boolean isActive = false;

  public String getFilter() {
    return filter;
  }

  public String getTitle() {
    return title;
  }

  public boolean isActive() {
    return isActive;
  }

  public void setActive(boolean active) {
    isActive = active;
  }
}
