/*
 * Static helpers that assign an activity's preferences and eventBus from outside the class,
 * possible because those fields are public.
 */
package rs.belnerel.core.ui.activities.base;

import app.common.PreferenceStore;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivityFieldSetter {

    public static void setPreferences(BaseActivity instance, PreferenceStore preferences) {
        instance.preferences = preferences;
    }

    public static void setEventBus(BaseActivity instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }
}
