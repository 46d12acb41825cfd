package app.utils;

/**
 * String keys naming banner placements; the fields are mutable statics, not constants.
 */
public abstract class PlacementKeys {

    public static String brandingTop = "branding_top";
    public static String top = "top";
    public static String mobileFooterFloat = "mobile_footer_float";
    public static String floating = "floating";
    public static String bottom = "bottom";
}
