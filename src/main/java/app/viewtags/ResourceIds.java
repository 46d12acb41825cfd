/*
 * Integer view-tag keys, copied by ViewTagsKt once when that class loads.
 */
package app.viewtags;

public abstract class ResourceIds {

    public static int disposableTagId = 2131362528;
    public static int flagTagId = 2131362294;
}
