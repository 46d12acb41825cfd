/*
 * Injection entry point for the welcome activity, implemented by the welcome component.
 */
package app.welcome;

import rs.belnerel.welcome.ui.activities.WelcomeActivity;

public interface WelcomeInjector {

    void inject(WelcomeActivity welcomeActivity);
}
