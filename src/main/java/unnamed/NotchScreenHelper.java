/*
 * Adjusts activity windows for screens with a display cutout. applyNotchCompat first sets the
 * short-edge cutout mode, which only takes effect on API 28 and later, and then applies the vendor
 * flag fix, which only acts on API 26–27. Notch detection and height measurement are delegated to
 * NotchDetector, and the height is cached in a static field for the whole process.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

public class NotchScreenHelper {
    /**
     * These values match the WindowManager.LayoutParams flags of the same names.
     */
    public static final int FLAG_FULLSCREEN = 1024;
    public static final int FLAG_LAYOUT_IN_SCREEN = 256;
    public static final int FLAG_LAYOUT_NO_LIMITS = 512;
    /**
     * -1 means not yet measured; the field is written only by getNotchHeight and is not reset.
     */
    private static int cachedNotchHeight = -1;

    public static void applyNotchCompat(Activity activity) {
        setShortEdgeCutoutForActivity(activity);
        applyOemFixToActivity(activity);
    }

    public static void applyOemFixToActivity(Activity activity) {
        applyOemFlagFix(activity.getWindow());
    }

    public static void applyOemFixToWindow(Window window) {
        applyOemFlagFix(window);
    }

    // On Android 8.0/8.1 for a specific vendor build, sets a vendor window extra flag via reflection.
    public static void applyOemFlagFix(Window window) {
        int i = Build.VERSION.SDK_INT;
        // The fix needs both SDK 26 or 27 and a matching Build.BRAND; on every other device the
        // window is left alone.
        if ((i == 26 || i == 27) && Build.BRAND.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String invokeStaticString = invokeStaticString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // On lookup failure invokeStaticString hands back its fallback argument rather than
            // null, so this equals call cannot throw.
            if (invokeStaticString.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                try {
                    // 768 is FLAG_LAYOUT_IN_SCREEN | FLAG_LAYOUT_NO_LIMITS (256 + 512); if
                    // reflection fails, the error is printed and the window keeps its old flags.
                    Window.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), int.class).invoke(window, 768);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    // Calls a static (String, String) -> String method looked up by reflection; returns the second argument on failure.
    private static String invokeStaticString(String str, String str2) {
        try {
            Class<?> cls = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return (String) cls.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class, String.class).invoke(cls, str, str2);
        } catch (Exception e) {
            e.printStackTrace();
            return str2;
        }
    }

    public static boolean isNotchScreen(Activity activity) {
        return NotchDetector.hasNotch(activity);
    }

    public static int getNotchHeight(Activity activity) {
        // A null activity gets 0 and leaves the cache untouched.
        if (activity == null) {
            return 0;
        }
        // The first non-null activity decides the height for the whole process; later calls from
        // other activities or after rotation reuse it. A measured result of -1 would be measured
        // again on the next call.
        if (cachedNotchHeight == -1) {
            cachedNotchHeight = NotchDetector.measureNotchHeight(activity);
        }
        return cachedNotchHeight;
    }

    public static void setShortEdgeCutout(Window window) {
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // 1 is LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES, which lets content extend into the
            // cutout on the short edges. The attributes must be set back on the window for the
            // change to apply.
            attributes.layoutInDisplayCutoutMode = 1;
            window.setAttributes(attributes);
        }
    }

    public static void setShortEdgeCutoutForActivity(Activity activity) {
        setShortEdgeCutout(activity.getWindow());
    }
}
