/*
 * Sends java.util.logging-style messages to the Android log under one fixed tag, turning each
 * Level into an android.util.Log priority before calling Log.println. A static initializer checks
 * once whether android.util.Log can be loaded and exposes the answer through
 * isAndroidLogAvailable.
 */
package unnamed;

import android.util.Log;

import java.util.logging.Level;

/**
 * 用android.util.Log实现的实现 {@link EventLogger}
 *
 */
public class AndroidLogger implements EventLogger {
    private static final boolean androidLogAvailable;

    static {
        boolean canUseAndroidLog = true;
        try {
            // A ClassNotFoundException here leaves the flag false.
            Class.forName("android.util.Log");
        } catch (ClassNotFoundException e) {
            canUseAndroidLog = false;
        }
        androidLogAvailable = canUseAndroidLog;
    }

    public static boolean isAndroidLogAvailable() {
        return androidLogAvailable;
    }

    private final String tag;

    public AndroidLogger(String tag) {
        this.tag = tag;
    }

    /**
     * Maps by intValue thresholds. Below FINE (500), which covers FINER and FINEST, gives VERBOSE.
     * FINE and CONFIG give DEBUG, INFO gives INFO, WARNING gives WARN, and SEVERE and above give
     * ERROR.
     */
    private int toAndroidPriority(Level level) {
        int intValue = level.intValue();
        if (intValue < Level.INFO.intValue()) {
            if (intValue < Level.FINE.intValue()) {
                return Log.VERBOSE;
            }
            return Log.DEBUG;
        }
        if (intValue < Level.WARNING.intValue()) {
            return Log.INFO;
        } else if (intValue < Level.SEVERE.intValue()) {
            return Log.WARN;
        } else {
            return Log.ERROR;
        }
    }

    @Override
    public void logMessage(Level level, String message) {
        // Level.OFF is compared by identity, so only that constant is dropped. Every other level
        // is printed, since there is no minimum-level filter.
        if (level != Level.OFF) {
            Log.println(toAndroidPriority(level), tag, message);
        }
    }

    @Override
    public void log(Level level, String message, Throwable throwable) {
        if (level != Level.OFF) {
            // Appends the throwable's stack trace on a new line after the message.
            Log.println(toAndroidPriority(level), tag, message + "\n" + Log.getStackTraceString(throwable));
        }
    }
}
