/*
 * Stops the swipe-refresh spinner of a PostListFragment, using the fragment's static accessor to
 * reach the layout.
 */
package postlist;

class HideRefreshRunnable implements Runnable {
    final PostListFragment fragment;

    HideRefreshRunnable(PostListFragment fragment) {
        this.fragment = fragment;
    }

    public void run() {
        PostListFragment.getSwipeRefresh(fragment).setRefreshing(false);
    }
}
