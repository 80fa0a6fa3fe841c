/*
 * Thin static wrappers over android.util.Log. Some of them prefix the message with the caller's
 * class name.
 */
package unnamed;

import android.util.Log;

/** Logcat logging of the crash reporter and its form uploader; the source object names the reporting part. */
public final class Logger4 {
    private Logger4() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg, Object source) {
        // Prefixes the message with the simple class name of source. For example, a source of
        // class Foo and the message "sent" log "Foo sent". A null source throws
        // NullPointerException.
        Log.i(tag, source.getClass().getSimpleName() + ' ' + msg);
    }

    public static void w(String tag, String msg, Object source) {
        Log.w(tag, source.getClass().getSimpleName() + ' ' + msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        // A null message is logged as "null" together with the throwable's stack trace.
        Log.e(tag, String.valueOf(msg), tr);
    }

    public static String getStackTraceString(Throwable tr) {
        return Log.getStackTraceString(tr);
    }
}
