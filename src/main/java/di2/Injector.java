/*
 * Contract the generated component implements to inject a PostListFragment.
 */
package di2;

import postlist.PostListFragment;

public interface Injector {
    void inject(PostListFragment fragment);
}
