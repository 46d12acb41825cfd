package app.signup;

/**
 * Entry point the sign-up component hands out; callers only see this single inject method.
 */
public interface TargetInjector {
    void inject(SignUpFragment fragment);
}
