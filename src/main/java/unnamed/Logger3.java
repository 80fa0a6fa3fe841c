/*
 * A static logger whose lines all pass through one interceptor installed by setup. The field is
 * volatile, so an interceptor installed on one thread is seen by logging calls on other threads.
 */
package unnamed;

import android.util.Log;

/** The app log: lines go to the Android log when the interceptor set up at start lets them (none before). */
public class Logger3 {

    private static final String TAG = Logger3.class.getSimpleName();
    private static volatile LogInterceptor interceptor;

    private Logger3() {
    }

    public static void setup(LogInterceptor logInterceptor) {
        interceptor = logInterceptor;
    }

    private static void log(int priority, String tag, String message) {
        // The interceptor is read once into a local, so the null check and the shouldLog call use
        // the same instance even if setup runs in between.
        LogInterceptor current = interceptor;
        if (current != null && current.shouldLog(priority, tag)) {
            // String.valueOf logs a null message as "null".
            Log.println(priority, tag, String.valueOf(message));
        }
    }

    /**
     * debug, info and warn always use Logger3's simple class name as the tag. Only logError takes
     * a tag from the caller.
     */
    public static void debug(String message) {
        log(Log.DEBUG, TAG, message);
    }

    public static void info(String message) {
        log(Log.INFO, TAG, message);
    }

    public static void warn(String message) {
        log(Log.WARN, TAG, message);
    }

    public static void logError(String tag, String message) {
        log(Log.ERROR, tag, message);
    }
}
