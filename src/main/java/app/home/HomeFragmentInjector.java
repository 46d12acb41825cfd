/*
 * Sets HomeFragment's package-private presenter field from outside the fragment, for injection.
 */
package app.home;

import home.mvp.HomePresenter;

public abstract class HomeFragmentInjector {

    public static void injectPresenter(HomeFragment target, HomePresenter presenter) {
        target.presenter = presenter;
    }
}
