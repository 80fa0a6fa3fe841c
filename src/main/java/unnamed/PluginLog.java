/*
 * Thin wrapper over Android's Log that formats a message with String.format and writes it at debug
 * or error level only while enabled is true.
 */
package unnamed;

import android.util.Log;

public final class PluginLog {
    private static final String logTag = "UpdatePluginLog";
    /**
     * Public and mutable, so any caller can switch all plugin logging off or on at runtime.
     */
    public static boolean enabled = true;

    public static void logDebug(String format, Object... args) {
        if (enabled) {
            Log.d("UpdatePluginLog", String.format(format, args));
        }
    }

    public static void logError(Throwable throwable, String format, Object... args) {
        if (enabled) {
            Log.e("UpdatePluginLog", String.format(format, args), throwable);
        }
    }
}
