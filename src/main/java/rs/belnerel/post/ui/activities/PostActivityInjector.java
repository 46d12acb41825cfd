/*
 * Static setters that write the presenter and connectivity helper into PostActivity's
 * package-visible fields, so code in this package can inject them.
 */
package rs.belnerel.post.ui.activities;

import app.network.NetworkUtils;
import app.likedislike.LikeDislikePresenter;

public abstract class PostActivityInjector {

    public static void setPostPresenter(PostActivity activity, LikeDislikePresenter postPresenter) {
        activity.postPresenter = postPresenter;
    }

    public static void setConnectivityHelper(PostActivity activity, NetworkUtils connectivityHelper) {
        activity.connectivityHelper = connectivityHelper;
    }

}
