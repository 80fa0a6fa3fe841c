/*
 * Static helpers that read display, window, locale, settings and device facts for layout
 * decisions. Pixel conversions use either the system density captured once at class load or the
 * density of a passed Context. Screen sizes come from getRealScreenSize, reached through
 * getScreenSize; the content-height and screen-height methods then subtract status bar or notch
 * sizes according to orientation, brand checks in DeviceRomChecker, NotchDetector results and the
 * API level. Settings keys and several lookup names are decoded once in the static initializer or
 * at each call through StringDecoder. One system-feature answer is cached in a static field after
 * the first call.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;

public class ScreenUtils2 {
    private static final String unusedKey;
    /**
     * Secure setting name read by isSecureSettingEnabled, which counts it as enabled when its
     * value is non-zero.
     */
    private static final String secureSettingKey;
    /**
     * Secure setting name read by isSecureZeroKeyOff, which treats a missing entry as zero.
     */
    private static final String secureZeroKey;
    private static final String globalSettingKey;
    private static final String globalKeyName;
    /**
     * Density of the system Resources, fixed when the class loads, so dpToPx and dpToPxRaw ignore
     * any per-Context density.
     */
    public static final float density;

    /**
     * Null until hasEitherSystemFeature first runs; after that it holds the combined answer for
     * the rest of the process.
     */
    private static Boolean hasSystemFeatureCache = null;

    public static boolean isLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * Clears the same two window flags that setImmersiveFlags adds.
     */
    public static void clearFullscreenFlags(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    public static int getActionBarHeight(Context context) {
        TypedValue typedValue = new TypedValue();
        // The final argument resolves theme references, so typedValue holds the actual dimension.
        // When the theme lacks the attribute, the method returns 0.
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            return TypedValue.complexToDimensionPixelSize(typedValue.data, context.getResources().getDisplayMetrics());
        }
        return 0;
    }

    /**
     * With no stored entry, the default of 0 makes this return true.
     */
    public static boolean isSecureZeroKeyOff(final Context context) {
        return Settings.Secure.getInt(context.getContentResolver(), secureZeroKey, 0) == 0;
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * Adding 0.5 before the int cast rounds to nearest for positive input: 75 px at density 2.0
     * gives 37.5 + 0.5 = 38 dp.
     */
    public static int pxToDp(Context context, int pxValue) {
        return (int) (pxValue / getDensity(context) + 0.5);
    }

    public static void setImmersiveFlags(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Any Context that is not an Activity has no window to inspect, so it counts as not
     * fullscreen.
     */
    public static boolean isNotFullscreen(Context context) {
        if (!(context instanceof Activity)) {
            return true;
        }
        int flags = ((Activity) context).getWindow().getAttributes().flags;
        // Masks the flags so the check looks only at FLAG_FULLSCREEN and ignores every other flag
        // set on the window.
        return (flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }

    public static int dpToPx(float dpValue) {
        // Uses the static system density, not a Context's. At density 2.75, 10 dp gives 27.5 + 0.5
        // = 28 px.
        return (int) (dpValue * density + 0.5f);
    }
    
    public static String getLocaleString(Context context) {
        Configuration config = context.getResources().getConfiguration();
        Locale locale;
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = config.getLocales().get(0);
        } else {
            locale = config.locale;
        }
        
        // Joins language and country with a decoded separator. The country part can be empty when
        // the locale has no region.
        return locale.getLanguage() + StringDecoder.decode(new byte[] {  }, new byte[] {  }) + locale.getCountry();
    }
    
    // Returns -1 when the dimension resource is not found.
    private static int getNavBarResourceHeight(Context context) {
        Resources resources = context.getResources();
        // Looks up a resource by decoded name, type and package. A result of 0 means not found,
        // and the ternary below maps that to -1.
        int resourceId = resources.getIdentifier(StringDecoder.decode(new byte[] {  }, new byte[] {  }), StringDecoder.decode(new byte[] {  }, new byte[] {  }), StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        
        return (resourceId > 0) ? resources.getDimensionPixelSize(resourceId) : -1;
    }

    /**
     * Below Honeycomb this always reports a menu key. From Ice Cream Sandwich on it asks
     * ViewConfiguration. The Honeycomb releases in between fall through to false.
     */
    public static boolean hasMenuKey(Context context) {
        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion < Build.VERSION_CODES.HONEYCOMB) {
            return true;
        }
        if (sdkVersion >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            return ViewConfiguration.get(context).hasPermanentMenuKey();
        }
        return false;
    }

    // Starts from the display metrics, then overrides with reflective and real-size values when available.
    private static int[] getRealScreenSize(final Context context) {
        int w = 0, h = 0;
        WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        Display display = wm.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        w = displayMetrics.widthPixels;
        h = displayMetrics.heightPixels;
        // The two reflective no-argument calls replace the width and height in turn. Any exception
        // stops the sequence, so a failed second call leaves only the width replaced.
        try {
            Method method = Display.class.getMethod(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            w = (int) method.invoke(display);
            method = Display.class.getMethod(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            h = (int) method.invoke(display);
        } catch (Exception e) {

        }

        // On API 17 and later, getRealSize fills realSize before the reflective call that takes a
        // Point. If the reflective step throws, w and h keep their earlier values even though
        // realSize was filled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                Point realSize = new Point();
                display.getRealSize(realSize);
                Method method = Display.class.getMethod(StringDecoder.decode(new byte[] {  }, new byte[] {  }), Point.class);
                method.invoke(display, realSize);
                w = realSize.x;
                h = realSize.y;
            } catch (Exception e) {

            }
        }
        return new int[]{w, h};
    }

    public static boolean isGlobalSettingEnabled(Context context) {
        // Returns false when the global entry is absent, because the default is 0.
        return Settings.Global.getInt(context.getContentResolver(), globalKeyName, 0) != 0;
    }

    /**
     * Returns true only when the device reports neither a permanent menu key nor a back key.
     */
    public static boolean hasNoHardwareKeys(Context context) {
        boolean hasMenuKeys = ViewConfiguration.get(context).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        return !hasMenuKeys && !hasBackKey;
    }

    public static boolean isSecureSettingEnabled(Context context) {
        return Settings.Secure.getInt(context.getContentResolver(), secureSettingKey, 0) != 0;
    }

    public static boolean isTargetCountry(Context context) {
        Configuration config = context.getResources().getConfiguration();
        Locale locale;
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = config.getLocales().get(0);
        } else {
            locale = config.locale;
        }
        
        // Compares case-insensitively, so "us" and "US" count as the same region code.
        return locale.getCountry().equalsIgnoreCase(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
    }

    /**
     * Returns false whenever the reflective flag is unset or cannot be read. For devices that
     * match brand variant A it also requires the secure setting. Every other device passes once
     * the flag is set.
     */
    public static boolean isFlagEnabledForDevice(Context context) {
        if (!isReflectiveFlagSet()) {
            return false;
        }
        return DeviceRomChecker.isBrandVariantA() ? isSecureSettingEnabled(context) : true;
    }

    public static int getActivityContentHeight(Activity activity) {
        return getContentHeight(activity, NotchDetector.hasNotch(activity));
    }

    public static DisplayMetrics getDisplayMetrics2(final Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int getViewContentHeight(View view) {
        return getContentHeight(view.getContext(), NotchDetector.hasNotchForView(view));
    }

    public static int getSystemBarHeight(Context context) {
        // Matching manufacturers get a named dimension resource, or 0 if it is absent. Every other
        // device takes the reflective path below.
        if (DeviceRomChecker.isManufacturerMatch()) {
            Resources resources = context.getResources();
            int resourceId = resources.getIdentifier(StringDecoder.decode(new byte[] {  }, new byte[] {  }), StringDecoder.decode(new byte[] {  }, new byte[] {  }), StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return (resourceId > 0) ? resources.getDimensionPixelSize(resourceId) : 0;
        }
        try {
            // Instantiates a class found by name and reads a public field from it, parsing the
            // value as a resource id. Any failure, including a non-numeric value, is logged and
            // yields 0.
            Class<?> c = Class.forName(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            Object obj = c.newInstance();
            Field field = c.getField(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            int x = Integer.parseInt(field.get(obj).toString());
            if (x > 0) {
                return context.getResources().getDimensionPixelSize(x);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Uses the first element of getScreenSize as the base height and subtracts from it only in
     * landscape.
     */
    public static int getContentHeight(Context context, boolean hasNotch) {
        int[] screenSize = getScreenSize(context);
        int height = screenSize[0];
        boolean isLandscape = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (!hasNotch) {
            // Without a notch, landscape devices of the keyword brand before Android O lose twice
            // the status bar height: a base of 1080 with a 63 px bar gives 1080 - 126 = 954.
            if (isLandscape && DeviceRomChecker.isBrandContainsKeyword() && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                return height - StatusBarUtils2.getStatusBarHeight(context) * 2;
            } else {
                return height;
            }
        }
        // With a notch, the height shrinks only in landscape on brand variant B when the secure
        // setting is non-zero. It then subtracts the second element of the notch size.
        if (isLandscape && DeviceRomChecker.isBrandVariantB() && !isSecureZeroKeyOff(context)) {
            return height - NotchDetector.getNotchSize(context)[1];
        } else {
            return height;
        }
    }

    /**
     * Rounds like pxToDp but multiplies by the density of the given Context.
     */
    public static int dipToPxScaled(Context context, int dipValue) {
        return (int) (getDensity(context) * dipValue + 0.5);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static boolean isGlobalSettingDisabled(Context context) {
        // Returns true when the global entry is missing or set to 0.
        return Settings.Global.getInt(context.getContentResolver(), globalSettingKey, 0) == 0;
    }

    // Reads a boolean from an instance obtained through a static factory method, both looked up by reflection.
    private static boolean isReflectiveFlagSet() {
        boolean result = false;
        try {
            Class<?> stub = Class.forName(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            Method methodStub = stub.getDeclaredMethod(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            methodStub.setAccessible(true);
            Object actualObj = methodStub.invoke(null);
            Method methodValue = actualObj.getClass().getDeclaredMethod(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            methodValue.setAccessible(true);
            result = (Boolean) methodValue.invoke(actualObj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Portrait counterpart of getContentHeight. It starts from the second element of getScreenSize
     * and subtracts twice the status bar height only without a notch, in portrait, on the keyword
     * brand and below Android O.
     */
    private static int getScreenHeightAdjusted(Context context, boolean hasNotch) {
        int[] dimensions = getScreenSize(context);
        int height = dimensions[1];
        boolean isPortrait = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        if (!hasNotch && isPortrait && DeviceRomChecker.isBrandContainsKeyword() && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return height - StatusBarUtils2.getStatusBarHeight(context) * 2;
        } else {
            return height;
        }
    }

    public static int getViewScreenHeight(View view) {
        return getScreenHeightAdjusted(view.getContext(), NotchDetector.hasNotchForView(view));
    }

    public static boolean isFullscreen(final Activity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }

    public static int spToPxScaled(Context context, int spValue) {
        // Uses scaledDensity, so the result follows the user's font scale as well as screen
        // density.
        return (int) (getScaledDensity(context) * spValue + 0.5);
    }

    public static boolean isExternalStorageStateMatching() {
        // Calling equals on the decoded constant still returns false, rather than throwing, when
        // the storage state is null.
        return StringDecoder.decode(new byte[] {  }, new byte[] {  }).equals(Environment.getExternalStorageState());
    }

    public static int getScreenWidth(Context context) {
        return getDisplayMetrics2(context).widthPixels;
    }

    public static int getActivityScreenHeight(Activity activity) {
        return getScreenHeightAdjusted(activity, NotchDetector.hasNotch(activity));
    }

    /**
     * Returns 0 as soon as any hardware menu or back key exists.
     */
    public static int getNavBarHeightIfNeeded(Context context) {
        if (!hasNoHardwareKeys(context)) {
            return 0;
        }

        int hardcodedNavBarHeight = getNavBarResourceHeight(context);
        // Accepts 0 as a valid resource height. Only the -1 not-found marker falls through to the
        // measured difference.
        if (hardcodedNavBarHeight >= 0) {
            return hardcodedNavBarHeight;
        }

        int screenHeight = getScreenSize(context)[1];
        // Computes the difference between the real screen height and the usable height: 2340 real
        // and 2210 usable gives 130.
        return screenHeight - getFullScreenHeight(context);
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            // Flags 0 request no extra package details. A missing package raises
            // NameNotFoundException, which leads to false.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            return packageInfo != null;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return false;
    }

    public static int pxToSp(Context context, int pxValue) {
        return (int) (pxValue / getScaledDensity(context) + 0.5);
    }

    /**
     * The first Context passed decides the cached answer. Later calls return it without querying
     * PackageManager again.
     */
    public static final boolean hasEitherSystemFeature(Context context) {
        if (hasSystemFeatureCache == null) {
            PackageManager packageManager = context.getPackageManager();

            boolean hasFirstFeature = packageManager.hasSystemFeature(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            boolean hasSecondFeature = packageManager.hasSystemFeature(StringDecoder.decode(new byte[] {  }, new byte[] {  }));

            // Either feature alone is enough for a true result.
            hasSystemFeatureCache = hasFirstFeature || hasSecondFeature;
        }

        return hasSystemFeatureCache;
    }

    public static int[] getScreenSize(Context context) {
        return getRealScreenSize(context);
    }

    public static float getScaledDensity(Context context) {
        return context.getResources().getDisplayMetrics().scaledDensity;
    }

    public static int dpToPxRaw(int dpValue) {
        return (int) (dpValue * density + 0.5f);
    }

    @SuppressLint("MissingPermission")
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        // Checks only that some active network info exists, not its connection state.
        return connectivityManager.getActiveNetworkInfo() != null;
    }

    public static int getFullScreenHeight(Context context) {
        int screenHeight = getDisplayMetrics2(context).heightPixels;

        // Adds the navigation bar resource height only on matching manufacturers whose global
        // setting is non-zero. Otherwise the display-metrics height is returned unchanged.
        if (DeviceRomChecker.isManufacturerMatch() && isGlobalSettingEnabled(context)) {
            screenHeight += getNavBarResourceHeight(context);
        }

        return screenHeight;
    }
    
    static {
        unusedKey = StringDecoder.decode(new byte[] {  }, new byte[] {  });
        secureSettingKey = StringDecoder.decode(new byte[] {  }, new byte[] {  });
        secureZeroKey = StringDecoder.decode(new byte[] {  }, new byte[] {  });
        globalSettingKey = StringDecoder.decode(new byte[] {  }, new byte[] {  });
        globalKeyName = StringDecoder.decode(new byte[] {  }, new byte[] {  });
        density = Resources.getSystem().getDisplayMetrics().density;
    }
}
