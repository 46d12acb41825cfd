package injection2;

import settings.ui.SettingsFragment;

/**
 * Injects dependencies into a SettingsFragment.
 */
public interface SettingsInjector {

    /**
     * In SettingsComponent's injector, every call sets the same Repository instance as presenter.
     */
    void inject(SettingsFragment settingsFragment);
}
