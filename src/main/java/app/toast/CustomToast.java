/*
 * Shows a short toast whose view is inflated from a custom layout. show() fills that layout's
 * message text view and uses the application context, so callers need no Context of their own.
 */
package app.toast;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import res.LayoutIds;
import res.ViewIds;

import rs.belnerel.MainApplication;

public class CustomToast extends Toast {

    public CustomToast(Context context) {
        super(context);
        // Inflating with a null parent means no parent layout params are applied to the layout's
        // root.
        View view = LayoutInflater.from(context).inflate(LayoutIds.customToast, null);
        setView(view);
    }

    public static void show(String message) {
        CustomToast toast = new CustomToast(MainApplication.getContext());
        ((TextView) toast.getView().findViewById(ViewIds.toastMessage)).setText(message);
        toast.setDuration(LENGTH_SHORT);
        toast.show();
    }
}
