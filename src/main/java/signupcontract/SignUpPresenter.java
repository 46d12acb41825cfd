package signupcontract;

import rs.belnerel.signUp.api.models.post.SignUpPostModel;

/**
 * Sign-up presenter: the screen's actions, and the results of SignUpRequest.
 */
public interface SignUpPresenter {

    void signUp(SignUpPostModel signUpPostModel);

    void destroy();

    /**
     * Results of SignUpRequest; the implementation hides the progress in both.
     */
    void onSuccess();

    void onError(String message);
}
