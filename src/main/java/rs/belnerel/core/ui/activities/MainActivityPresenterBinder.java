/*
 * Static helper that assigns the presenter straight into MainActivity's package-visible @Inject
 * field, the same field injection fills.
 */
package rs.belnerel.core.ui.activities;

import app.post.view.AddCommentPresenterImpl;

public abstract class MainActivityPresenterBinder {

    public static void setPresenter(MainActivity activity, AddCommentPresenterImpl presenter) {
        activity.presenter = presenter;
    }
}
