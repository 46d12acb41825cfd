package injection2;

import rs.belnerel.obvoTor.ui.activities.ObvoTorActivity;

/**
 * Injects dependencies into a ObvoTorActivity.
 */
public interface ObvoTorInjector {

    void inject(ObvoTorActivity obvoTorActivity);
}
