/*
 * Assigns a presenter straight into the fragment's package-private presenter field, with no
 * constructor injection.
 */
package app.comments2;

import commentspresenter.CommentsPresenter;

public abstract class CommentsInjector {

 public static void injectPresenter(
         CommentsFragment fragment,
         CommentsPresenter presenter
 ) {
  fragment.presenter = presenter;
 }
}
