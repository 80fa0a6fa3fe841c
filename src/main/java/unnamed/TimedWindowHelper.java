/*
 * Static helpers for system bar appearance and sizes. Each wraps a single StatusBarUtils3 call or
 * a direct framework call and measures how long it took. No state is held, so the methods can be
 * called in any order, each acting only on the Activity, Window, View or Resources it is given.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

public class TimedWindowHelper {

    /**
     * Delegates to makeStatusBarTransparent on the given activity.
     */
    public static void applyImmersive(final Activity activity) {
        final long actionTime = System.currentTimeMillis();
        StatusBarUtils3.makeStatusBarTransparent(activity);

        final long duration = System.currentTimeMillis() - actionTime;
        // elapsed-time check; the threshold is far beyond any real duration
        boolean delayDetected = duration > 1708420016536L;
        if (delayDetected) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void applyNavigationHide(final Activity activity) {
        final long actionTime = System.currentTimeMillis();
        // HIDE_NAVIGATION with IMMERSIVE_STICKY hides the navigation bar. A swipe brings it back
        // only briefly before it hides again. This needs the activity's window to have a decor
        // view.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        final long duration = System.currentTimeMillis() - actionTime;
        boolean delayDetected = duration > 1708420016536L;
        if (delayDetected) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates full-screen flag setup to StatusBarUtils3 for a window rather than an activity.
     */
    public static void applyWindowFlags(final Window window) {
        final long actionTime = System.currentTimeMillis();
        StatusBarUtils3.setFullScreenFlags(window);

        final long duration = System.currentTimeMillis() - actionTime;
        boolean delayDetected = duration > 1708420016536L;
        if (delayDetected) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setStatusBarLight(Activity activity, boolean lightStatusBar) {
        final long actionTime = System.currentTimeMillis();
        // The flag is inverted here: lightStatusBar true calls setStatusBarDarkMode with false,
        // and false calls it with true.
        StatusBarUtils3.setStatusBarDarkMode(activity, !lightStatusBar);

        final long duration = System.currentTimeMillis() - actionTime;
        boolean delayDetected = duration > 1708420016536L;
        if (delayDetected) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the StatusBarUtils3 value unchanged, after timing the call.
     */
    public static int getStatusBarHeight(Resources resources) {
        final long actionTime = System.currentTimeMillis();
        int statusBarHeight = StatusBarUtils3.getStatusBarHeight(resources);

        final long duration = System.currentTimeMillis() - actionTime;
        boolean delayDetected = duration > 1708420016536L;
        if (delayDetected) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return statusBarHeight;
    }

    /**
     * Delegates to fillStatusBarHeight so barView is adjusted for the status bar height.
     */
    public static void adjustViewForInsets(Context context, View barView) {
        final long actionTime = System.currentTimeMillis();
        StatusBarUtils3.fillStatusBarHeight(context, barView);

        final long duration = System.currentTimeMillis() - actionTime;
        boolean delayDetected = duration > 1708420016536L;
        if (delayDetected) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static int getNavigationBarHeight(Resources resources) {
        final long actionTime = System.currentTimeMillis();
        // The platform dimen is looked up by name; getIdentifier returns 0 when no such resource
        // exists.
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        // A missing resource id yields a height of 0 instead of a lookup failure.
        int navigationBarHeight = id > 0 ? resources.getDimensionPixelSize(id) : 0;

        final long duration = System.currentTimeMillis() - actionTime;
        boolean delayDetected = duration > 1708420016536L;
        if (delayDetected) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return navigationBarHeight;
    }
    /**
     * Forwards the font-darkness flag and both bar colors unchanged to StatusBarUtils3.
     */
    public  static void applyBarStyle(@NonNull Activity activity, boolean systemBarFontDark, int statusBarColor, int navigationBarColor){
        final long actionTime = System.currentTimeMillis();
        StatusBarUtils3.applyStatusBarColor(activity, systemBarFontDark, statusBarColor, navigationBarColor);

        final long duration = System.currentTimeMillis() - actionTime;
        boolean delayDetected = duration > 1708420016536L;
        if (delayDetected) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
