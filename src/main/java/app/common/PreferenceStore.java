/*
 * Key-value contract for string and int settings, plus raw editor access for batched changes.
 */
package app.common;

import android.content.SharedPreferences;

public interface PreferenceStore {
    void putString(String key, String value);
    SharedPreferences.Editor edit();
    int getInt(String key, int defValue);
    String getString(String key, String defValue);
    void putInt(String key, int value);
}
