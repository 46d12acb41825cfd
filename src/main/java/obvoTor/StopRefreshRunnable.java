/*
 * Runnable that turns off the list fragment's swipe-refresh indicator when it runs.
 */
package obvoTor;

class StopRefreshRunnable implements Runnable {
    final ObvoTorListFragment fragment;

    StopRefreshRunnable(ObvoTorListFragment aFragment) {
        fragment = aFragment;
    }

    @Override
    public void run() {
        ObvoTorListFragment.getSwipeRefresh(fragment).setRefreshing(false);
    }
}
