/*
 * Re-exposes four generated colour resource ids as constants under camelCase names, for use in
 * place of the R class.
 */
package res;

/**
 * Colour ids.
 */
public final class Colors {
    private Colors() {
    }

    public static final int primary = app.R.color.primary;
    public static final int themeColor = app.R.color.theme_color;
    public static final int refreshIndicator = app.R.color.refresh_indicator;
    public static final int progressTint = app.R.color.progress_tint;
}
