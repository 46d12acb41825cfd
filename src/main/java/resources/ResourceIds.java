/*
 * Two mutable public int ids; secondId is firstId plus one.
 */
package resources;

public abstract class ResourceIds {

    public static int firstId = 2131231027;
    public static int secondId = 2131231028;
}
