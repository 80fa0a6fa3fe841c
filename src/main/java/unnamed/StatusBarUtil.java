/*
 * Sets an Activity's status-bar colour and the darkness of its icons and text, using members
 * looked up once by reflection in the static initialiser. These are an Activity method taking an
 * int, an Activity method taking a boolean, a public int field of WindowManager.LayoutParams, and
 * an int constant read from View. applyStatusBarColor is the entry point. It prefers the int
 * method; otherwise it classifies the colour with calculateBrightness and falls back through the
 * boolean method, the LayoutParams field, or window and system-UI flag edits. A failed lookup
 * leaves its static null (or the flag 0), and the callers branch on those nulls.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class StatusBarUtil {

    private static Method statusBarColorMethod;
    private static Method darkModeMethod;
    private static Field layoutFlagsField;
    /**
     * Stays 0 if its lookup fails. setSystemUiFlag then computes the same value it read and
     * changes nothing.
     */
    private static int lightStatusBarFlag;

    static {
        // Each lookup sits in its own try, so one missing member does not prevent the others from
        // being resolved.
        try {
            Class<Activity> a = Activity.class;
            statusBarColorMethod = a.getMethod( StringDecoder.decode(new byte[]{} , new byte[]{}), int.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        try {
            Class<Activity> a = Activity.class;
            darkModeMethod = a.getMethod(StringDecoder.decode(new byte[]{} , new byte[]{}), boolean.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        try {
            Class<WindowManager.LayoutParams> l = WindowManager.LayoutParams.class;
            layoutFlagsField = l.getField(StringDecoder.decode(new byte[]{} , new byte[]{}));
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        try {
                Class<View> v = View.class;
                Field deField = v.getField(StringDecoder.decode(new byte[]{} , new byte[]{}));
                lightStatusBarFlag = deField.getInt(null);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
    }

    /**
     * Treats the named declared int field as a bit mask over the decoded flags field. on ORs the
     * mask in, and off ANDs its complement. Only a changed value is written back, returning true.
     * Example: mask 0x10 with flags 0x03 gives 0x13 and true when on, while off leaves 0x03 and
     * returns false. Any reflection failure returns false.
     */
    private static boolean setWindowFlag(WindowManager.LayoutParams attrs, String fieldName, boolean on) {
        try {
            Class<? extends WindowManager.LayoutParams> attrsClass = attrs.getClass();
            Field f = attrsClass.getDeclaredField(fieldName);
            f.setAccessible(true);
            int flagOldValue = f.getInt(attrs);
            Field flags = attrsClass.getDeclaredField(StringDecoder.decode(new byte[]{} , new byte[]{}));
            flags.setAccessible(true);
            int originFlags = flags.getInt(attrs);
            int flagNewValue = on ? (flagOldValue | originFlags) : (~flagOldValue) & originFlags;

            if (originFlags != flagNewValue) {
                flags.setInt(attrs, flagNewValue);
                return true;
            }
            return false;
        } catch (NoSuchFieldException | IllegalAccessException | IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The reflected boolean method takes priority. The window fallback runs only when that method
     * is absent and fallbackToLight is true.
     */
    private static void applyDarkMode(Activity activity, boolean dark, boolean fallbackToLight) {
        // 設(shè)置原生狀態(tài)欄字體及圖標(biāo)顏色
        if (darkModeMethod != null) {
            try {
                darkModeMethod.invoke(activity, dark);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (fallbackToLight) {
            setLightStatusBar(activity.getWindow(), dark);
        }
    }

    /** 使用 window 設(shè)置狀態(tài)欄顏色 */
    public static void setStatusBarColor(Window window, int windowBackgroundColor) {
        // 設(shè)置原生狀態(tài)欄背景色
        try {
            // The field is written before the decor view is touched. On API 23 and above the
            // light-status-bar bit is then set unconditionally (true), whatever the colour.
            setLayoutFlag(window, windowBackgroundColor);
            if (Build.VERSION.SDK_INT > 22)setSystemUiFlag(window.getDecorView(), true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 若支持深色模式，設(shè)置狀態(tài)欄字體及圖標(biāo)顏色 */
    private static void setSystemUiFlag(View decorView, boolean enableDrawSystemUi) {
        // Example: visibility 0x100 with a flag of 0x2000 becomes 0x2100 when enabling. The setter
        // is skipped when the value would not change.
        int systemUi = decorView.getSystemUiVisibility();
        int updateSystemUi = enableDrawSystemUi ? (systemUi | lightStatusBarFlag) : (~lightStatusBarFlag) & systemUi;
        if (updateSystemUi != systemUi) {
            decorView.setSystemUiVisibility(updateSystemUi);
        }
    }

    /**
     * Stores the given int in the reflected LayoutParams field and calls setAttributes only when
     * the stored value differs, avoiding redundant window updates.
     */
    private static void setLayoutFlag(Window window, int windowBackgroundColor) {
        WindowManager.LayoutParams attrs = window.getAttributes();
        if (layoutFlagsField != null) {
            try {
                int origin = layoutFlagsField.getInt(attrs);
                if (origin != windowBackgroundColor) {
                    layoutFlagsField.set(attrs, windowBackgroundColor);
                    window.setAttributes(attrs);
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /** 若支持深色模式，設(shè)置狀態(tài)欄字體及圖標(biāo)顏色 */
    public static void setLightStatusBar(Window window, boolean enableDrawSystemUi) {
        //修改原生狀態(tài)欄字體顏色
        if (Build.VERSION.SDK_INT < 23) {
            // Below API 23 the flag is toggled on the attributes object through setWindowFlag; the
            // result is not followed by a setAttributes call here.
            WindowManager.LayoutParams attrs = window.getAttributes();
            setWindowFlag(attrs, StringDecoder.decode(new byte[]{} , new byte[]{}), enableDrawSystemUi);
        } else {
            final View decor = window.getDecorView();
            if (decor != null) {
                setSystemUiFlag(decor, enableDrawSystemUi);
                // On API 23 and above, after the system-UI bit, the reflected LayoutParams field
                // is reset to 0.
                setLayoutFlag(window, 0);
            }
        }
    }

    public static void applyStatusBarColor(Activity activity, int windowBackgroundColor) {
        if (statusBarColorMethod != null) {
            try {
                statusBarColorMethod.invoke(activity, windowBackgroundColor);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else {
            // Colours with a brightness of 50 or more on the 0–255 scale count as light.
            boolean isLight = isLightColor(windowBackgroundColor, 50);
            if (layoutFlagsField != null) {
                // isLight serves as both the dark argument and the fallback switch. A light colour
                // requests dark icons and allows the window fallback, while a dark colour calls
                // the boolean method with false or does nothing if it is absent.
                applyDarkMode(activity, isLight, isLight);
                setStatusBarColor(activity.getWindow(), windowBackgroundColor);
            } else {
                setDarkModeFallback(activity, isLight);
            }
        }
    }

    public static boolean isLightColor(int color, int minBrightness) {
        return calculateBrightness(color) >= minBrightness;
    }

    public static void setDarkModeFallback(Activity activity, boolean isDark) {
        applyDarkMode(activity, isDark, true);
    }

    /**
     * The weights sum to 128, and because >> binds looser than +, the shift divides the whole
     * weighted sum by 128, giving 0–255; alpha bits are masked off. White: 255×128 >> 7 = 255.
     * Pure red: 255×38 = 9690 >> 7 = 75 (light). Pure blue: 255×15 = 3825 >> 7 = 29 (dark).
     */
    public static int calculateBrightness(int color) {
        int redWeight = 38;
        int greenWeight = 75;
        int blueWeight = 15;
        int shift = 7;
        return ((color & 0xff0000) >> 16) * redWeight + ((color & 0x00ff00) >> 8) * greenWeight + (color & 0x0000ff) * blueWeight >> shift;
    }
}
