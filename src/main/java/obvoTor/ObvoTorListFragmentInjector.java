package obvoTor;

import editionlist.ObvoTorListListener;

/**
 * Puts the presenter into the package-visible field of ObvoTorListFragment.
 */
public abstract class ObvoTorListFragmentInjector {
    public static void injectPresenter(ObvoTorListFragment aObvoTorListFragment, ObvoTorListListener aObvoTorListPresenter) {
        aObvoTorListFragment.presenter = aObvoTorListPresenter;
    }
}
