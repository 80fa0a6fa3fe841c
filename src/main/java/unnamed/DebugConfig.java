/*
 * Answers every debug question with one check: whether the Application held by AppContextHolder2
 * carries ApplicationInfo.FLAG_DEBUGGABLE, so all five boolean methods always agree.
 */
package unnamed;

import android.app.Application;
import android.content.pm.ApplicationInfo;

/**
 * Debug switches of the app: on in a debuggable build only.
 */
public class DebugConfig {

    private DebugConfig() {
    }

    public static boolean isDebug() {
        Application app = AppContextHolder2.getApplication();
        // Before an Application is available this returns false, so early callers see release
        // behaviour.
        return app != null && (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isDebugEnabled() {
        return isDebug();
    }

    public static boolean isDebugMode() {
        return isDebug();
    }

    public static boolean isEnabled() {
        return isDebug();
    }

    public static boolean isTestMode() {
        return isDebug();
    }

    /** The note the debug build adds to the SDK config; none in a release build. */
    public static String getDebugNote() {
        // In a non-debuggable build, or before the Application is set, the result is null.
        return isDebug() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : null;
    }
}
