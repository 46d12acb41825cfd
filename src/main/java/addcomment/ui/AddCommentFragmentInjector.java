/*
 * A static helper that writes the presenter straight into AddCommentFragment's package-private
 * field, with no checks.
 */
package addcomment.ui;

import app.comment.view.CommentActions;

public abstract  class AddCommentFragmentInjector {
    public static void injectPresenter(AddCommentFragment fragment, CommentActions actions) {
        fragment.presenter = actions;
    }
}
