package app.signin.binding;

import rs.belnerel.signIn.ui.activities.SignInActivity;

import app.signin.presenter.SignInPresenter;

public abstract class SignInBinder {

    /**
     * Injects the presenter by assigning the activity's field directly.
     */
    public static void bind(SignInActivity activity,SignInPresenter signInPresenter) {
        activity.presenter = signInPresenter;
    }
}
