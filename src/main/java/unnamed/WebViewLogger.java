/*
 * Writes debug-level log lines under the fixed tag CacheWebView, optionally gated by a caller
 * flag.
 */
package unnamed;

import android.util.Log;

public class WebViewLogger {
    private static final String TAG = "CacheWebView";

    public static void logDebug(String msg) {
        Log.d(TAG, msg);
    }

    public static void logIfEnabled(String msg, boolean debug) {
        if (debug) {
            logDebug(msg);
        }
    }
}
