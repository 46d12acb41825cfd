/*
 * Declares the single injection entry point, filling a HomeFragment's dependencies.
 */
package di;

import app.home.HomeFragment;

public interface ViewInjector {

    void inject(HomeFragment fragment);
}
