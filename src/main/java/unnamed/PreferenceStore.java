/*
 * Keeps three values in a private preferences file named after this class, opened through the
 * application on each call. Saves use apply, so the disk write happens in the background, while a
 * read right after already sees the new value in memory.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** What BlackBoxManager keeps of the risk token between runs: the token, when it was saved, and how long to wait for a new one. */
public class PreferenceStore {
    private static final String KEY_TOKEN = "token";
    private static final String KEY_TIMESTAMP = "timestamp";
    private static final String KEY_RETRY_DELAY = "retry_delay";

    private static SharedPreferences prefs() {
        return AppBootstrap.getApplication().getSharedPreferences(PreferenceStore.class.getSimpleName(), Context.MODE_PRIVATE);
    }

    public static String getSavedToken() {
        // Answers an empty string when no token was ever saved.
        return prefs().getString(KEY_TOKEN, "");
    }

    public static void saveToken(String token) {
        prefs().edit().putString(KEY_TOKEN, token).apply();
    }

    public static long getSavedTimestamp() {
        // 0 means no save time has been recorded.
        return prefs().getLong(KEY_TIMESTAMP, 0L);
    }

    public static void setSavedTimestamp(long timestamp) {
        prefs().edit().putLong(KEY_TIMESTAMP, timestamp).apply();
    }

    /** Milliseconds to wait for the SDK's token before answering without it (0: answer at once). */
    public static long getRetryDelay() {
        return prefs().getLong(KEY_RETRY_DELAY, 0L);
    }

    public static void setRetryDelay(long delayMs) {
        prefs().edit().putLong(KEY_RETRY_DELAY, delayMs).apply();
    }
}
