/*
 * Static helpers that adjust an app window's status bar: its colour or translucency, whether its
 * icons are drawn dark, layout into a display cutout, and the bar's height in pixels. Dark icons
 * are applied by one of three strategies: a window method found by reflection, a LayoutParams flag
 * found by reflection, or the API 23 light-status-bar flag. supportsDarkIcon records in sImplType
 * the first strategy that succeeds, and later calls, including isLightStatusBarOff, reuse it. The
 * status bar height and the system UI flag value are computed once and kept in static fields. Most
 * decisions branch on DeviceRomChecker probes of the running device.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.core.view.ViewCompat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtils2 {

    /**
     * Strategy ids stored in sImplType; TYPE_NONE means no dark-icon strategy has succeeded yet.
     */
    private static final int TYPE_NONE = 0;
    private static final int TYPE_WINDOW_METHOD = 1;
    private static final int TYPE_LAYOUT_PARAMS_FIELD = 2;
    private static int sImplType = TYPE_NONE;

    private static final int TYPE_ANDROID_M = 3;

    private static final int DEFAULT_HEIGHT_DP = 25; //Fallback status bar height in dp.
    /**
     * Cached height in pixels, where -1 means not computed yet. A computed 0 (large screen) is
     * cached too, since only -1 triggers a new computation.
     */
    private static int sStatusBarHeight = -1;
    /**
     * When not -1, this is a pixels-per-dp factor used instead of dipToPxScaled for the fallback
     * height; setHeightScale sets it.
     */
    public static float sHeightScale = -1;
    public static float sHeightScaleAlt = -1;

    /**
     * Cached reflected flag value. It stays null, and is looked up again on the next call, when no
     * library matches or the field read fails.
     */
    private static Integer sSystemUiFlagValue;

    public static Integer getSystemUiFlagValue(Context context) {
        if (sSystemUiFlagValue != null) {
            return sSystemUiFlagValue;
        }
        String[] libraries = context.getPackageManager().getSystemSharedLibraryNames();
        String value = null;
        // Each later matching library overwrites value, so the last match in the list decides the
        // field name.
        for (String l : libraries) {
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(l)) {
                value = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (l.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                value = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        }
        if (value != null) {
            try {
                // getField finds only public fields, and getInt(null) reads the field as static.
                // Any failure leaves the cache null.
                Field field = View.class.getField(value);
                if (field != null) {
                    Class type = field.getType();
                    if (type == int.class) {
                        sSystemUiFlagValue = field.getInt(null);
                    }
                }
            } catch (Exception e) {

            }
        }
        return sSystemUiFlagValue;
    }

    @TargetApi(Build.VERSION_CODES.P)
    private static void applyCutoutWhenAttached(Window window) {
        final View decorView = window.getDecorView();
        if (decorView != null) {
            // getRootWindowInsets returns null until the decor view is attached, so setCutoutMode
            // would do nothing before then. An unattached view therefore defers the work to its
            // first attach.
            if (ViewCompat.isAttachedToWindow(decorView)) {
                setCutoutMode(window, decorView);
            } else {
                decorView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        // The listener removes itself first, so the cutout mode is applied once
                        // rather than on every re-attach.
                        decorView.removeOnAttachStateChangeListener(this);
                        StatusBarUtils2.applyCutoutMode(window, decorView);
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                        // ignore
                    }
                });
            }
        }
    }


    public static int getStatusBarHeight(Context context) {
        if (sStatusBarHeight == -1) {
            computeStatusBarHeight(context);
        }
        return sStatusBarHeight;
    }


    /**
     * 若窗口当前已设置 checkFlag，则将其并入 currentFlag
     */
    public static int addFlagIfSet(Window window, int currentFlag, int checkFlag) {
        int newFlag = currentFlag;
        // Every bit of checkFlag must be present. With currentFlag 0x4 and 0x400 set on the decor
        // view, checkFlag 0x400 gives 0x404; otherwise currentFlag comes back unchanged.
        if ((window.getDecorView().getSystemUiVisibility() & checkFlag) == checkFlag) {
            newFlag = newFlag | checkFlag;
        }
        return newFlag;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setStatusBarColor(Window window, @ColorInt int statusBarColor) {
        if (!isStatusBarSupported()) {
            return;
        }

        // Cutout handling runs before any version branch, so it also applies on the
        // translucent-only path below.
        if (NotchDetector.hasNotch()) {
            applyCutoutWhenAttached(window);
        }

        // Because && binds tighter than ||, the ROM name check is paired only with the below-M
        // test. Either case gets just the translucent flag, and the colour argument is ignored.
        if (DeviceRomChecker.isVersionBelowEight()
                || DeviceRomChecker.hasRomName() && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            window.setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Replaces the whole system UI visibility with layout-stable plus layout-fullscreen,
            // so content draws under the status bar and earlier flags such as light icons are
            // dropped.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            // Stock Android on API 23+ gets a transparent bar whatever statusBarColor is, and
            // other systems get the requested colour. Both branches clear the translucent flag and
            // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, which the window needs before
            // setStatusBarColor takes effect.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && isStockAndroid()) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(statusBarColor);
            }
        }

    }


    /**
     * 通过反射调用 window 的方法设置、清除状态栏darkIcon情况
     *
     * @param window 应用页面window对象
     * @param dark   是否把状态栏图标文字置为深色
     */
    public static boolean setDarkIconByWindowMethod(Window window, boolean dark) {
        try {
            if (window != null) {
                Class clazz = window.getClass();
                // The flag value comes from a static int field of a class found by name, and the
                // window method is looked up with two int parameters.
                Class flagClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                int bit = flagClass.getField(StringDecoder.decode(new byte[]{}, new byte[]{})).getInt(flagClass);
                Method flagMethod = clazz.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), int.class, int.class);
                // Dark passes the bit as both arguments, and light passes 0 with the bit, so the
                // same call sets or clears it.
                if (dark) {
                    flagMethod.invoke(window, bit, bit);
                } else {
                    flagMethod.invoke(window, 0, bit);
                }
                return true;
            }
        } catch (Exception e) {

        }
        // A null window or any reflection failure returns false, which lets supportsDarkIcon move
        // on to its next strategy.
        return false;
    }

    /**
     * 检查当前系统是否支持设置状态栏
     */
    private static boolean isStatusBarSupported() {
        // Requires API 19 and up, and brands matched by isBrandContainsKeyword also need API 26.
        // For example, API 23 with a match gives false, API 23 without a match gives true, and API
        // 18 gives false.
        int sversion = Build.VERSION.SDK_INT;
        if (sversion >= 19) {
            if (DeviceRomChecker.isBrandContainsKeyword()) {
                if (sversion >= 26) {
                    return true;//android 8.0 开始支持
                }
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * 利用反射获得状态栏高度
     */
    private static void computeStatusBarHeight(Context context) {
        Class<?> c = null;
        Object obj = null;
        Field field = null;
        int x = 0;
        try {
            // The class is found by name and instantiated, so that one of its fields can be read
            // and its value parsed as a dimension resource id.
            c = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            obj = c.newInstance();
            // Special devices try their own field name first. If that lookup throws, field stays
            // null and the default name is tried.
            if (DeviceRomChecker.isSpecialDevice()) {
                try {
                    field = c.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
            if (field == null) {
                field = c.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        if (field != null && obj != null) {
            try {
                // A parse or resource failure here leaves sStatusBarHeight at -1, which the
                // fallback below catches.
                x = Integer.parseInt(field.get(obj).toString());
                sStatusBarHeight = context.getResources().getDimensionPixelSize(x);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
        boolean isLargeScreen = DeviceRomChecker.isLargeScreenCached(context);
        // On a large screen, a read height above 25 dp is forced to 0. Any height still at or
        // below 0, including the -1 left by failed reflection, falls back to 25 dp. That uses
        // dipToPxScaled when sHeightScale is unset, or sHeightScale × 25 rounded otherwise; for
        // example, 3.0 gives (int) 75.5 = 75.
        if (isLargeScreen && sStatusBarHeight > ScreenUtils2.dipToPxScaled(context, DEFAULT_HEIGHT_DP)) {
            sStatusBarHeight = 0;
        } else if (sStatusBarHeight <= 0) {
            if (sHeightScale == -1) {
                sStatusBarHeight = ScreenUtils2.dipToPxScaled(context, DEFAULT_HEIGHT_DP);
            } else {
                sStatusBarHeight = (int) (sHeightScale * DEFAULT_HEIGHT_DP + 0.5f);
            }
        }
    }

    /**
     * 设置状态栏颜色
     *
     * @param activity 需要设置的activity
     * @param color    状态栏颜色值
     */
    public static void setActivityStatusBarColor(Activity activity, @ColorInt int color) {
        Window window = activity.getWindow();
        setStatusBarColor(window, color);
    }

    /**
     * 启用不同方案
     *
     * @param type 实现方案
     */
    private static boolean applyDarkIconByType(Activity activity, int type) {
        // Always requests dark icons; TYPE_NONE or an unknown id returns false.
        if (type == TYPE_WINDOW_METHOD) {
            return setDarkIconByWindowMethod(activity.getWindow(), true);
        } else if (type == TYPE_LAYOUT_PARAMS_FIELD) {
            return setDarkIconByLayoutParamsField(activity.getWindow(), true);
        } else if (type == TYPE_ANDROID_M) {
            return setAndroidMDarkIcon(activity.getWindow(), true);
        }
        return false;
    }

    /**
     * 透明状态栏
     *
     * @param activity
     */
    public static void setActivityTranslucent(Activity activity) {
        Window window = activity.getWindow();
        setWindowTranslucent(window);
    }

    /**
     * 针对刘海屏的适配
     */
    public static void applyCutoutMode(Window window, View decorView) {
        setCutoutMode(window, decorView);
    }

    /**
     * 通过反射修改 LayoutParams 的标志位设置、清除状态栏darkIcon的情况
     *
     * @param window 应用页面window对象
     * @param dark   是否把状态栏图标文字置为深色
     */
    public static boolean setDarkIconByLayoutParamsField(Window window, boolean dark) {
        if (window != null) {
            // The API 23 visibility flag is applied first, whether or not the reflective field
            // path below succeeds.
            setAndroidMDarkIcon(window, dark);
            try {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                Field darkFlagField = WindowManager.LayoutParams.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Field flagsField = WindowManager.LayoutParams.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                darkFlagField.setAccessible(true);
                flagsField.setAccessible(true);
                // The dark flag is read as a static field, while the flags field is read from this
                // window's own attributes.
                int darkModeFlag = darkFlagField.getInt(null);
                int oldFlag = flagsField.getInt(layoutParams);
                // For example, oldFlag 0x10 and darkModeFlag 0x200 give 0x210 for dark and 0x10
                // for light; all other bits are preserved.
                if (dark) {
                    flagsField.setInt(layoutParams, oldFlag | darkModeFlag);
                } else {
                    flagsField.setInt(layoutParams, oldFlag & (~darkModeFlag));
                }
                // Changing the field has no effect until the params are set back on the window.
                window.setAttributes(layoutParams);
                return true;
            } catch (Exception e) {

            }
        }
        return false;
    }

    @TargetApi(Build.VERSION_CODES.M)
    private static boolean setAndroidMDarkIcon(Window window, boolean dark) {
        // Light mode uses LAYOUT_STABLE rather than adding or removing a bit. Since
        // setSystemUiVisibility replaces the whole value, leaving out LIGHT_STATUS_BAR is what
        // clears dark icons.
        int vis = dark ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        vis = keepExistingFlags(window, vis);

        window.getDecorView().setSystemUiVisibility(vis);
        // On ROM type three the window-method strategy is also applied; its result is ignored, and
        // true is always returned.
        if (DeviceRomChecker.isRomTypeThree()) {
            setDarkIconByWindowMethod(window, dark);
        }
        return true;
    }

    /**
     * 设置修改高度的倍数
     *
     * @param ratio 倍数
     */
    public static void setHeightScaleOverride(float ratio) {
        sHeightScaleAlt = ratio;
    }

    /**
     * 判断是否是原生 Android 系统
     *
     * @return true--是, false--否
     */
    public static boolean isStockAndroid() {
        return !DeviceRomChecker.isModelKeywordMatch() && !DeviceRomChecker.isModelMatch();
    }

    /**
     * 设置状态栏字体图标为深色
     *
     * @param activity
     * @return 设置是否成功
     */
    public static boolean supportsDarkIcon(Activity activity) {
        if (activity == null) {
            return false;
        }
        // Devices matched by isModelMatch never get dark icons, and no strategy is recorded for
        // them.
        if (DeviceRomChecker.isModelMatch()) {
            return false;
        }
        // Once a strategy has worked, it is reused without probing again.
        if (sImplType != TYPE_NONE) {
            return applyDarkIconByType(activity, sImplType);
        } else {
            if (Build.VERSION.SDK_INT >= 19) {
                // Strategies are tried in order, and the window method is tried only where
                // isDarkIconSupported agrees. setDarkIconByLayoutParamsField sets the API 23 flag
                // before its reflection, so a failed second attempt may already have changed the
                // decor visibility.
                if (isDarkIconSupported() && setDarkIconByWindowMethod(activity.getWindow(), true)) {
                    sImplType = TYPE_WINDOW_METHOD;
                    return true;
                }
                if (setDarkIconByLayoutParamsField(activity.getWindow(), true)) {
                    sImplType = TYPE_LAYOUT_PARAMS_FIELD;
                    return true;
                }
                // On API 23+ the plain flag path is the last resort and always counts as success.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    setAndroidMDarkIcon(activity.getWindow(), true);
                    sImplType = TYPE_ANDROID_M;
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * 直接设置高度的倍数，可以不用传Context
     *
     * @param ratio
     */
    public static void setHeightScale(float ratio) {
        sHeightScale = ratio;
    }

    private static boolean isDarkIconSupported() {
        boolean isSpecial = false;
        // ROM type three below API 23 qualifies at once; otherwise any one of the four other ROM
        // checks qualifies.
        if (DeviceRomChecker.isRomTypeThree() && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        if (DeviceRomChecker.isRomTypeFour()) {
            isSpecial = true;
        } else if (DeviceRomChecker.isRomTypeFive()) {
            isSpecial = true;
        } else if (DeviceRomChecker.isRomVariantOne()) {
            isSpecial = true;
        } else if (DeviceRomChecker.isRomTypeSix()) {
            isSpecial = true;
        }
        return isSpecial;
    }

    /**
     * 设置状态栏半透明
     *
     * @param window
     */
    public static void setWindowTranslucent(Window window) {
        // As an ARGB colour, 0x40000000 is black at alpha 0x40 (64 of 255, about 25%).
        // setStatusBarColor may still replace it with transparent on stock Android API 23+, or use
        // only the translucent flag on the older paths.
        setStatusBarColor(window, 0x40000000);
    }


    @TargetApi(Build.VERSION_CODES.P)
    private static void setCutoutMode(Window window, View decorView) {
        // Only windows whose insets report a cutout switch to SHORT_EDGES, which lets content
        // extend into the cutout along the screen's short edges.
        if (decorView.getRootWindowInsets() != null && decorView.getRootWindowInsets().getDisplayCutout() != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(lp);
        }
    }

    /**
     * 当前Activity是否处于全屏状态
     *
     * @param activity 应用页面activity对象
     */
    public static boolean isFullscreen(Activity activity) {
        try {
            // Any exception, such as from a null activity, is printed and reported as not
            // fullscreen.
            if ((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN)
                    != 0) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 保留窗口当前已设置的全屏、隐藏导航栏相关标志
     */
    @TargetApi(Build.VERSION_CODES.M)
    private static int keepExistingFlags(Window window, int vis) {
        // Each fullscreen or navigation-hiding bit already on the decor view is carried into vis,
        // so changing the icon colour does not drop immersive state.
        vis = addFlagIfSet(window, vis, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        vis = addFlagIfSet(window, vis, View.SYSTEM_UI_FLAG_FULLSCREEN);
        vis = addFlagIfSet(window, vis, View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        vis = addFlagIfSet(window, vis, View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        vis = addFlagIfSet(window, vis, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        vis = addFlagIfSet(window, vis, View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        return vis;
    }

    /**
     * 清除状态栏深色字体图标，尚未确定实现方案时直接返回true
     *
     * @param activity 应用页面activity对象
     */
    public static boolean isLightStatusBarOff(Activity activity) {
        if (activity == null) {
            return false;
        }
        if (sImplType == TYPE_NONE) {
            return true;
        }
        boolean result = true;
        // Uses the same recorded strategy as supportsDarkIcon, now with dark set to false.
        if (sImplType == TYPE_WINDOW_METHOD) {
            result = setDarkIconByWindowMethod(activity.getWindow(), false);
        } else if (sImplType == TYPE_LAYOUT_PARAMS_FIELD) {
            result = setDarkIconByLayoutParamsField(activity.getWindow(), false);
        } else if (sImplType == TYPE_ANDROID_M) {
            result = setAndroidMDarkIcon(activity.getWindow(), false);
        }
        return result;
    }
}
