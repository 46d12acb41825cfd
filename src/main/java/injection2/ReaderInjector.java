package injection2;

import obvoTor.ObvoTorListFragment;

/**
 * Injects dependencies into a ObvoTorListFragment.
 */
public interface ReaderInjector {

    void inject(ObvoTorListFragment obvoTorListFragment);
}
