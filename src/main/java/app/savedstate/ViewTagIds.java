/*
 * Resource id used as the key for the saved-state owner tag on views.
 */
package app.savedstate;

public abstract class ViewTagIds {
  public static int viewTreeOwnerTagKey = 2131362706;
}
