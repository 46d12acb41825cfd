/*
 * Reports whether Google Play services are usable on this device and logs the answer at debug
 * level.
 */
package app.common;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import logging.Logger;
public abstract class GmsUtils {

    public static boolean isGmsAvailable(Context context) {
        // A null context skips the check, and -1 is not SUCCESS, so it reads as unavailable.
        int result = context != null ? GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) : -1;

        boolean isGmsAvailable = result == ConnectionResult.SUCCESS;

        Logger.debug("isGmsAvailable: %s", isGmsAvailable);

        return isGmsAvailable;
    }
}
