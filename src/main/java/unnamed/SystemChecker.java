/*
 * Static helpers that report whether the app carries the system flag, and the device brand.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

/** What the ad framework's config is told about the system the app runs on. */
public final class SystemChecker {
    private SystemChecker() {
    }

    /** 1 when the app is pre-installed as a system app (no privacy dialog is shown then), else 0. */
    public static int getSystemProperty(Context context) {
        // A null context counts as not a system app.
        if (context == null) {
            return 0;
        }
        ApplicationInfo info = context.getApplicationInfo();
        // FLAG_SYSTEM is set for apps on the system image, including ones updated since. A null
        // ApplicationInfo also gives 0.
        return info != null && (info.flags & ApplicationInfo.FLAG_SYSTEM) != 0 ? 1 : 0;
    }

    /** The device brand (Build.BRAND). */
    public static String getBrandLabel() {
        return Build.BRAND;
    }
}
