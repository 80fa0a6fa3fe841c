/*
 * UI helpers: a Handler bound to the main looper, created on first request and then reused, and a
 * check that an activity exists and is not finishing.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class UiUtils {
    private static Handler cleanupHandler;

    public static Handler getMainHandler() {
        if (cleanupHandler == null) {
            cleanupHandler = new Handler(Looper.getMainLooper());
        }
        return cleanupHandler;
    }

    /**
     * Activity 没有被finish
     */
    public static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing();
    }

}
