/*
 * Declares the two injection entry points built by BaseComponent: one for any BaseActivity and one
 * for a NoInternetSnackbar.
 */
package di.activity;

import app.utils.NoInternetSnackbar;
import rs.belnerel.core.ui.activities.base.BaseActivity;

public interface ActivityInjector {
    void injectActivity(BaseActivity activity);
    void injectSnackbar(NoInternetSnackbar snackbar);
}
