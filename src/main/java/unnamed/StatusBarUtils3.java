/*
 * Helpers for drawing an activity's content under the status bar: making the bar transparent or
 * tinted, choosing light or dark icons, and sizing a placeholder view to the bar's height.
 * Behaviour branches on API level. KitKat uses the translucent flag (and StatusBarTint2 for
 * colour), Lollipop sets the bar colour directly, and Marshmallow and later can also switch to
 * dark icons. The status bar height is computed once and kept in a static cache shared by every
 * caller. Each method also times itself and prints only past a fixed elapsed-time constant.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import java.lang.reflect.Field;

/**
 * 沉浸式相关
 */
public class StatusBarUtils3 {
    /**
     * This is the fallback height, in dp, used when no positive height can be read from resources.
     */
    private static final int     DEFAULT_HEIGHT_DP   = 36;
    /**
     * Zero or less means not yet computed. Once positive, the value is reused by all later calls,
     * whichever Resources object they pass.
     */
    private static int           cachedStatusBarHeight;


    /**
     * 将状态栏图标和文字颜色置为暗色。
     *
     * @param activity 需要设置的 activity
     */
    public static void setLightStatusBar(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            // The existing flags are read and OR-ed, so layout flags set earlier, for example by
            // applyStatusBarColor, are kept.
            int systemUiFlags = decorView.getSystemUiVisibility();
            systemUiFlags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(systemUiFlags);
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708420016057L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 让 view 的高度自适应状态栏高度。
     *
     * @param view 需要设置的 View
     */
    public static void fillStatusBarHeight(Context context, View view) {
        long startTime = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            int statusBarHeight = StatusBarUtils3.getStatusBarHeight(context.getResources());
            // When the view has no layout params yet, its height is left untouched.
            if (layoutParams != null) {
                layoutParams.height = statusBarHeight;
                view.setLayoutParams(layoutParams);
            }
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708420016057L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 设置透明状态栏。
     *
     * @param activity 需要设置的 activity
     */
    public static void makeStatusBarTransparent(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (activity != null && activity.getWindow() != null) {
            Window window = activity.getWindow();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // For L
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                // The layout flags let the content extend beneath the now transparent bar.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // For KITKAT and up.
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708420016057L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static void applyStatusBarColor( // 设置状态栏颜色。
            @NonNull Activity activity,
            boolean tintBackground,
            int statusBarColor,
            int statusBarAlphaColor) {
        long startTime = System.currentTimeMillis();
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // FLAG_TRANSLUCENT_STATUS must be cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS added,
            // or setStatusBarColor has no effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            // setSystemUiVisibility replaces every flag, so it must run before setLightStatusBar
            // below. In the reverse order the light-icon flag would be wiped.
            window.getDecorView().setSystemUiVisibility(flags);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.setStatusBarColor(statusBarColor);
                if (tintBackground) {
                    StatusBarUtils3.setLightStatusBar(activity);
                }
            } else {
                // Between Lollipop and Marshmallow the icons cannot be darkened, so the alpha
                // colour is used as a backdrop instead of the plain colour.
                window.setStatusBarColor(statusBarAlphaColor);
            }

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            try {
                // On KitKat the bar itself takes no colour, so StatusBarTint2 paints a tint in the
                // alpha colour. If it throws, the bar is left merely translucent.
                StatusBarTint2 systemBarTintManager = new StatusBarTint2(activity);
                systemBarTintManager.setStatusBarTintEnabled(true);
                systemBarTintManager.setTintColor(statusBarAlphaColor);
            } catch (Exception ignore) {

            }
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708420016057L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static int getStatusBarHeight(Resources res) {
        long startTime = System.currentTimeMillis();
        // A null Resources returns the default height without reading or writing the cache.
        if (res == null) {
            int defaultStatusBarHeight = StatusBarUtils3.getDefaultStatusBarHeight();
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1708420016057L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return defaultStatusBarHeight;
        }
        // Three sources are tried in order, each only while the cache is still zero or below: a
        // reflective lookup of a resource id, then a resource found by name, then the 36 dp
        // default. A failed lookup is printed, and the next source is tried.
        if (cachedStatusBarHeight <= 0) {
            try {
                Class<?> c = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Object obj = c.newInstance();
                Field field = c.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                int x = Integer.parseInt(field.get(obj).toString());
                cachedStatusBarHeight = res.getDimensionPixelSize(x);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (cachedStatusBarHeight <= 0) {
            cachedStatusBarHeight = StatusBarUtils3.readStatusBarHeightResource(res);
        }
        if (cachedStatusBarHeight <= 0) {
            cachedStatusBarHeight = StatusBarUtils3.getDefaultStatusBarHeight();
        }
        int statusBarHeight = cachedStatusBarHeight;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708420016057L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return statusBarHeight;
    }


    // isDarkMode true ：文字其它为白色    false ：文字其它为黑色
    public static void setStatusBarDarkMode(Activity activity, boolean isDarkMode) {
        long startTime = System.currentTimeMillis();
        if (activity == null) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1708420016057L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // isDarkMode false asks for dark icons: tintBackground becomes true, and the alpha colour
        // 0x33000000 is black at 51/255, about 20% opacity, while colour 0 is fully transparent.
        // On Marshmallow and later the bar becomes clear with dark icons, and on Lollipop it gets
        // the 20% black backdrop. isDarkMode true passes 0 for both colours, leaving a transparent
        // bar without the light-bar flag.
        boolean tintBackground = !isDarkMode;
        int color = 0;
        int statusBarAlphaColor = 0;
        if (tintBackground) {
            statusBarAlphaColor = 0x33000000;
        }

        StatusBarUtils3.applyStatusBarColor(
                activity,
                tintBackground,
                color,
                statusBarAlphaColor);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708420016057L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static int readStatusBarHeightResource(Resources resources) {
        long startTime = System.currentTimeMillis();
        int identifier = resources.getIdentifier(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // getIdentifier returns 0 when no such resource exists, and -1 then makes the caller fall
        // through to the default.
        int statusBarHeight = identifier > 0 ? resources.getDimensionPixelSize(identifier) : -1;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708420016057L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return statusBarHeight;
    }


    private static int getDefaultStatusBarHeight() {
        long startTime = System.currentTimeMillis();
        // Converted to pixels so it is in the same unit as the px size read from resources.
        int applyDimension = DensityUtils2.dpToPx(DEFAULT_HEIGHT_DP);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708420016057L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return applyDimension;
    }


    /**
     * 设置全屏，延伸到状态栏底部
     */
    public static void setFullScreenFlags(Window window) {
        long startTime = System.currentTimeMillis();
        // Before KitKat there is no translucent status bar, so the bar is hidden entirely instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708420016057L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static int getStatusBarHeightCompat(Resources resources) {
        long startTime = System.currentTimeMillis();
        int statusBarHeight = 0;
        // Below KitKat this returns 0 without reading resources or the cache.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            statusBarHeight = StatusBarUtils3.getStatusBarHeight(resources);
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708420016057L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return statusBarHeight;
    }

}
