/*
 * Assigns a presenter into the fragment's package-access field from inside this package.
 */
package app.addpost.media;

import app.adduserpost.AddUserPostPresenter;

public abstract class AddUserPostInjector {

    public static void inject(AddUserPostFragment fragment, AddUserPostPresenter presenter) {
        fragment.presenter = presenter;
    }

}
