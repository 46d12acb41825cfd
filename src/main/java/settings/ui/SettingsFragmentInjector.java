/*
 * Sets SettingsFragment's package-private presenter field directly, without a setter.
 */
package settings.ui;

import data.Repository;

public abstract class SettingsFragmentInjector {

    public static void injectPresenter(SettingsFragment instance, Repository presenter) {
        instance.presenter = presenter;
    }
}
