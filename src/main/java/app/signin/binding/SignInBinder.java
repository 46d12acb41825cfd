/*
 * Assigns the given presenter to the activity's presenter field; calling again replaces it.
 */
package app.signin.binding;

import rs.belnerel.signIn.ui.activities.SignInActivity;

import mvp.SignInPresenter;

public abstract class SignInBinder {

    public static void bind(SignInActivity activity,SignInPresenter signInPresenter) {
        activity.presenter = signInPresenter;
    }
}
