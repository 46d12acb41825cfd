/*
 * Single injection entry point for MainActivity, returned by MainComponent's builder.
 */
package di.activity;

import rs.belnerel.core.ui.activities.MainActivity;

public interface MainActivityInjector {
    void injectActivity(MainActivity activity);
}
