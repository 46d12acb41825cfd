/*
 * Implements PreferenceStore on one private SharedPreferences file, looked up through the held
 * Context on every call.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;

public class UserPreferences implements PreferenceStore {
    Context context;

    public UserPreferences(Context context) {
        this.context = context;
    }

    private SharedPreferences getPrefs()    {
        // Every call reads the same private file "user_shared_preferences".
        return context.getSharedPreferences("user_shared_preferences", Context.MODE_PRIVATE);
    }

    @Override
    public void putString(String key, String value)    {
        // Each put uses its own editor and apply, so the new value is visible to reads at once
        // while the disk write happens asynchronously.
        getPrefs().edit().putString(key, value).apply();
    }

    @Override
    public SharedPreferences.Editor edit() {
        // The caller owns this editor and must call apply or commit, otherwise its changes are not
        // saved.
        return getPrefs().edit();
    }

    @Override
    public int getInt(String key, int defValue)    {
        return getPrefs().getInt(key, defValue);
    }

    @Override
    public String getString(String key, String defValue)   {
        return getPrefs().getString(key, defValue);
    }

    @Override
    public void putInt(String key, int value)  {
        getPrefs().edit().putInt(key, value).apply();
    }

}
