package postlist;

/**
 * Turns off the refresh spinner; posted from showContent.
 */
class HideRefreshRunnable implements Runnable {
    final PostListFragment fragment;

    HideRefreshRunnable(PostListFragment postrefreshlist) {
        fragment = postrefreshlist;
    }

    public void run() {
        PostListFragment.getSwipeRefresh(fragment).setRefreshing(false);
    }
}
