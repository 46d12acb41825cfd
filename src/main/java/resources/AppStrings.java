/*
 * Re-exposes the app-name string resource id as a constant.
 */
package resources;

/**
 * String ids.
 */
public final class AppStrings {
    private AppStrings() {
    }

    public static final int appName = app.R.string.app_name;
}
