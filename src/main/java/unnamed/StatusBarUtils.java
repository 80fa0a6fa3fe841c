package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * Status bar helpers: height, colors, icon style and content offsets.
 */
public class StatusBarUtils {

    private static int cachedStatusBarHeight = 0;
    
    /**
     * Returns the status bar height in pixels, measuring it first if not cached.
     *
     * @param activity target activity
     * @return status bar height in pixels
     */
    public static int getStatusBarHeight(Activity activity) {
        if (cachedStatusBarHeight <= 0) {
            cacheStatusBarHeight(activity);
        }
        return cachedStatusBarHeight;
    }

    /**
     * Measures and caches the status bar height.
     *
     * @param activity target activity
     */
    public static void cacheStatusBarHeight(Activity activity) {
        if (activity == null) {
            return;
        }
        
        if (cachedStatusBarHeight <= 0) {
            Rect frame = new Rect();
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
            cachedStatusBarHeight = frame.top;

            // Fall back to the system dimension resource
            if (cachedStatusBarHeight <= 0) {
                Resources res = activity.getResources();
                int resourceId = res.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                cachedStatusBarHeight = res.getDimensionPixelSize(resourceId);
            }
        }
    }

    /**
     * Sets the view's top margin to the status bar height.
     *
     * @param activity target activity
     * @param view     view whose top margin is set
     */
    public static <T extends ViewGroup.MarginLayoutParams> void setTopMarginToStatusBar(Activity activity, View view) {
        if (activity == null) {
            return;
        }
        try {
            int statusBarHeight = getStatusBarHeight(activity);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            lp.topMargin = statusBarHeight;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the view's height to the status bar height plus an extra amount.
     *
     * @param activity    target activity
     * @param view        view to resize
     * @param extraHeight extra height in pixels
     */
    public static void increaseHeightByStatusBar(Activity activity, View view, int extraHeight) {
        if (activity == null) {
            return;
        }
        try {
            int statusBarHeight = getStatusBarHeight(activity);
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            lp.height = statusBarHeight + extraHeight;
            view.setLayoutParams(lp);
            view.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches the status bar to dark icons (API 23+).
     *
     * @param activity target activity
     */
    public static void setLightStatusBarIcons(Activity activity) {
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            int systemUiVisibility = decorView.getSystemUiVisibility();
            decorView.setSystemUiVisibility(systemUiVisibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Clears the light status bar flag (API 23+).
     *
     * @param activity target activity
     */
    public static void clearLightStatusBarIcons(Activity activity) {
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            int systemUiVisibility = decorView.getSystemUiVisibility();
            decorView.setSystemUiVisibility(systemUiVisibility & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Tells whether the light status bar flag is set.
     *
     * @param activity target activity
     * @return true if the flag is set on API 23+
     */
    public static boolean isLightStatusBar(Activity activity) {
        if (activity == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int systemUiVisibility = activity.getWindow().getDecorView().getSystemUiVisibility();
            return (systemUiVisibility & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) == View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        return false;
    }

    /**
     * Sets the top margin of the content root's first child to the status bar height.
     *
     * @param activity target activity
     */
    public static void addStatusBarMarginToContent(Activity activity) {
        if (activity == null) {
            return;
        }
        int statusBarHeight = getStatusBarHeight(activity);
        View contentView = activity.findViewById(android.R.id.content);
        if (contentView instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) contentView;
            View childView = vg.getChildAt(0);
            if (childView != null) {
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) childView.getLayoutParams();
                lp.topMargin = statusBarHeight;
                childView.setLayoutParams(lp);
            }
        }
    }

    /**
     * Removes the status bar height from the top margin of the content root's first child.
     *
     * @param activity target activity
     */
    public static void removeStatusBarMarginFromContent(Activity activity) {
        if (activity == null) {
            return;
        }
        int statusBarHeight = getStatusBarHeight(activity);
        View contentView = activity.findViewById(android.R.id.content);
        if (contentView instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) contentView;
            View childView = vg.getChildAt(0);
            if (childView != null) {
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) childView.getLayoutParams();
                if (lp != null && lp.topMargin >= statusBarHeight) {
                    lp.topMargin -= statusBarHeight;
                    childView.setLayoutParams(lp);
                }
            }
        }
    }

    /**
     * Makes the status bar transparent; on API 19-20 the tint is disabled instead.
     *
     * @param activity target activity
     */
    public static void setStatusBarTransparent(Activity activity) {
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                View decorView = window.getDecorView();
                int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                decorView.setSystemUiVisibility(option);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                try {
                    new StatusBarTint2(activity).setStatusBarTintEnabled(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Lays content under the status bar and colors it.
     *
     * @param activity       target activity
     * @param iconColor      whether to switch to dark icons on API 23+
     * @param statusBarColor status bar color on API 23+
     * @param lollipopColor  status bar color below API 23
     */
    public static void setStatusBarStyle(Activity activity, boolean iconColor, int statusBarColor, int lollipopColor) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt< Build.VERSION_CODES.KITKAT) {
            return;
        }
         if (sdkInt>= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (sdkInt>= Build.VERSION_CODES.M) {
                window.setStatusBarColor(statusBarColor);
                if (iconColor) {
                    setLightStatusBarIcons(activity);
                }
            } else {
                // Dark icons are not available before API 23
                window.setStatusBarColor(lollipopColor);
            }
        } else {
            // API 19-20: translucent status bar tinted by a view
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            try {
                StatusBarTint2 tintManager = new StatusBarTint2(activity);
                tintManager.setStatusBarTintEnabled(true);
                tintManager.setTintColor(lollipopColor);
            } catch (Exception e) {
            }
        }

    }

    /**
     * Sets the status bar color; on API 19-20 through a tint view.
     *
     * @param activity       target activity
     * @param statusBarColor status bar color
     */
    public static void setStatusBarColor2(Activity activity, int statusBarColor) {
        if (activity == null) {
            return;
        }
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                activity.getWindow().setStatusBarColor(statusBarColor);
            } else {
                try {
                    StatusBarTint2 tintManager = new StatusBarTint2(activity);
                    tintManager.setStatusBarTintEnabled(true);
                    tintManager.setStatusBarTintColor(statusBarColor);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Sets the view's top padding to the status bar height.
     *
     * @param activity target activity
     * @param view     view to pad
     */
    public static void setViewPaddingForStatusBar(Activity activity, View view) {
        if (activity == null) {
            return;
        }
        try {
            int height = getStatusBarHeight(activity);
            view.setPadding(view.getPaddingLeft(), height, view.getPaddingRight(), view.getPaddingBottom());
            view.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the view's height to the status bar height.
     *
     * @param activity target activity
     * @param view     view to resize
     */
    public static void fitViewToStatusBar(Activity activity, View view) {
        increaseHeightByStatusBar(activity, view, 0);
    }
}
