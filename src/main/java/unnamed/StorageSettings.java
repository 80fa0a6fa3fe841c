/*
 * Lazily created singleton over a private SharedPreferences file, with string reads and writes
 * going straight to it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's own settings store (debug overrides, permission states, privacy data), kept in SharedPreferences. */
public class StorageSettings {
    /**
     * volatile, so the double-checked lock in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile StorageSettings instance;
    private final SharedPreferences prefs;

    private StorageSettings(Context context) {
        // The file is named after this class, so renaming the class would leave previously stored
        // settings behind.
        prefs = context.getSharedPreferences(StorageSettings.class.getSimpleName(), Context.MODE_PRIVATE);
    }

    public static StorageSettings getInstance() {
        if (instance == null) {
            synchronized (StorageSettings.class) {
                if (instance == null) {
                    // Built from the application context, so the singleton never holds an
                    // activity.
                    instance = new StorageSettings(AppBootstrap.getApplication());
                }
            }
        }
        return instance;
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void putString(String key, String value) {
        // apply writes to disk asynchronously, yet a getString right after it already sees the new
        // value.
        prefs.edit().putString(key, value).apply();
    }
}
