package app.common;

import android.content.SharedPreferences;

/**
 * Thin preference access; each implementation chooses its own storage file.
 */
public interface PreferenceStore {
    void putString2(String key, String value);
    SharedPreferences.Editor edit2();
    int getInt2(String key, int defValue);
    String getString2(String key, String defValue);
    void putInt2(String key, int value);
}
