package postlist;

import app.listpost.ListPostView;

/**
 * Sets the fragment's package-private presenter field directly, which is why the injector lives in
 * the same package.
 */
public abstract class PostListFragmentMembersInjector {

    /**
     * Injects the presenter into the fragment.
     *
     * @param fragment where to inject members
     * @param presenter to inject
     */
    public static void injectPresenter(PostListFragment fragment, ListPostView presenter) {
        fragment.presenter = presenter;
    }
}
