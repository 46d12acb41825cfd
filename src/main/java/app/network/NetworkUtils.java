/*
 * Reports connectivity from the system ConnectivityManager, reached through the application
 * context.
 */
package app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import rs.belnerel.MainApplication;

public class NetworkUtils {
    // variables
    private Context context;


    public NetworkUtils(Context context) {
        this.context = context;
    }


    public static boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) MainApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // False with no active network; true while connecting as well as when connected.
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

}
