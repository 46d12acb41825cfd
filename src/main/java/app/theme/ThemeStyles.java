/*
 * Holds a style resource id in a mutable static field.
 */
package app.theme;

public abstract class ThemeStyles {
  public static int themeStyleId = 2132018315;
}
