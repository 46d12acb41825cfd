/*
 * Shows an indefinite snackbar with translated no-internet text on a given view. Its action checks
 * connectivity through a NetworkUtils instance injected into a new helper object at each show.
 * When online, the action dismisses the snackbar; otherwise it builds and shows a fresh one on the
 * same anchor. The latest snackbar is kept in a static field.
 */
package app.utils;

import android.content.Context;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import app.network.NetworkUtils;

import di.activity.BaseComponent;

import modules.ActivityModule;

import rs.belnerel.MainApplication;
import rs.belnerel.welcome.api.models.response.TranslateModel;

public class NoInternetSnackbar {

    NetworkUtils networkChecker;

    public NoInternetSnackbar(Context context) {
        BaseComponent.builder().activityModule(new ActivityModule(context)).build()
                .injectSnackbar(this);
    }

    /**
     * Holds the most recently built snackbar; each show replaces it.
     */
    private static Snackbar snackbar;

    static Snackbar getCurrentSnackbar() {
        return snackbar;
    }

    public static Snackbar getSnackbar() {
        return snackbar;
    }

    public static void show(View anchor) {

        // With no anchor, nothing is built and any earlier snackbar stays as it was.
        if (anchor == null) return;

        final NoInternetSnackbar helper = new NoInternetSnackbar(anchor.getContext());
        TranslateModel t = MainApplication.getTranslateModel();
        snackbar = Snackbar.make(anchor
                , t.getmSnackBarTitleNoInternetConnection()
                , Snackbar.LENGTH_INDEFINITE);

        // Material snackbars close when their action is tapped, so staying visible while offline
        // depends on the re-show below.
        snackbar.setAction(t.getmSnackBarActionNoInternetConnection(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (helper.networkChecker.isOnline()) {
                    // Dismisses whichever snackbar was built last, which is this one unless show
                    // ran again in between.
                    getCurrentSnackbar().dismiss();
                } else {
                    // Builds a new helper and snackbar and replaces the static one.
                    show(anchor);
                }
            }
        });

        snackbar.show();
    }
}
