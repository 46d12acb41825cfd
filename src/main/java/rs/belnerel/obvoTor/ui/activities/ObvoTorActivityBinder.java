package rs.belnerel.obvoTor.ui.activities;

import edition.PrintedEditionListener;

/**
 * Puts the presenter into the package-visible field of ObvoTorActivity.
 */
public abstract class ObvoTorActivityBinder {

    /**
     * Lives in the activity's package because the field is package-private.
     */
    public static void setPresenter(ObvoTorActivity activity, PrintedEditionListener presenter) {
        activity.presenter = presenter;
    }
}
