package unnamed;

import android.util.Log;

/**
 * Logging utility class.
 *
 * Features:
 * - Wraps Android's Log class for error logging
 * - Provides custom logging methods for different log levels
 * - Controls logging behavior based on debug configuration
 */
public class DebugLog2 {
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final boolean DEBUG_ENABLED = DebugConfig.isDebug();

    public static void error(String msg) {
        if (DEBUG_ENABLED) {
            Log.e(LOG_TAG, msg);
        }
    }

    public static void info(String msg) {
        if (DEBUG_ENABLED) {
            Logger3.info(msg);
        }
    }

    public static void warn(String msg) {
        if (DEBUG_ENABLED) {
            Logger3.warn(msg);
        }
    }

    public static void debug(String msg) {
        if (DEBUG_ENABLED) {
            Logger3.debug(msg);
        }
    }
}
