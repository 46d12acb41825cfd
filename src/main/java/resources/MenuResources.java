/*
 * Re-exposes the post menu's resource id as a constant.
 */
package resources;

/**
 * Menu ids.
 */
public final class MenuResources {
    private MenuResources() {
    }

    public static final int postMenu = app.R.menu.post_menu;
}
