/*
 * Gives a NoInternetSnackbar its network checker by writing the package-private field directly.
 */
package app.utils;

import app.network.NetworkUtils;

public abstract class ComponentInjector {

    public static void inject(NoInternetSnackbar o, NetworkUtils networkChecker) {
        o.networkChecker = networkChecker;
    }

}
