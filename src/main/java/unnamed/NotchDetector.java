/*
 * Reads a display cutout from a view's root window insets and, when one is found, stores a notch
 * flag and size in static fields that the other methods read back.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

/**
 * Detects a display cutout (notch) from the window insets (Android 9+). The last cutout seen is kept, so that
 * callers without a window (hasNotch(), getNotchSize(Context)) get the answer for this device.
 */
public class NotchDetector {
    /**
     * Set by the first cutout found and never cleared.
     */
    private static boolean notch;
    private static final int[] notchSize = new int[2];

    public static boolean hasNotch(Activity activity) {
        return activity != null && activity.getWindow() != null && hasNotchForView(activity.getWindow().getDecorView());
    }

    public static boolean hasNotch() {
        return notch;
    }

    public static boolean hasNotchForView(View view) {
        DisplayCutout cutout = cutoutOf(view);
        if (cutout == null) {
            return false;
        }
        notch = true;
        // The first bounding rect is used; when there is none, an empty Rect gives a width of 0.
        Rect bounds = cutout.getBoundingRects().isEmpty() ? new Rect() : cutout.getBoundingRects().get(0);
        notchSize[0] = bounds.width();
        // The height is the larger of the rect height and the top safe inset, e.g. an 80 px rect
        // with a 96 px inset stores 96.
        notchSize[1] = Math.max(bounds.height(), cutout.getSafeInsetTop());
        return true;
    }

    public static int measureNotchHeight(Activity activity) {
        // Without a cutout the answer is 0, not a stale stored height.
        return hasNotch(activity) ? notchSize[1] : 0;
    }

    /** Width and height of the cutout, {0, 0} when there is none. */
    public static int[] getNotchSize(Context context) {
        if (context instanceof Activity) {
            hasNotch((Activity) context);
        }
        return new int[]{notchSize[0], notchSize[1]};
    }

    private static DisplayCutout cutoutOf(View view) {
        // Before Android 9 there is no cutout API, and a detached view gives null insets; both
        // mean no notch.
        if (view == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return null;
        }
        WindowInsets insets = view.getRootWindowInsets();
        return insets == null ? null : insets.getDisplayCutout();
    }
}
