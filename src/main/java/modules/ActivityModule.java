package modules;

import android.content.Context;

import org.greenrobot.eventbus.EventBus;

import app.common.PreferenceStore;
import app.common.UserPreferences;
import app.network.NetworkUtils;

/**
 * Provides the screen's context and what is made from it: the event bus, the preferences and the
 * network check.
 */
public class ActivityModule {
    private Context context;

    public ActivityModule(Context context) {
        this.context = context;
    }

    Context provideContext() {
        return context;
    }

    EventBus provideEventBus() {
        // This is always the process-wide default bus, so every screen posts to and subscribes on
        // the same bus.
        return EventBus.getDefault();
    }

    PreferenceStore providePreferences(Context context) {
        // Each call makes a new UserPreferences from the context passed in.
        return new UserPreferences(context);
    }

    NetworkUtils provideNetworkUtils(Context context) {
        return new NetworkUtils(context);
    }
}
