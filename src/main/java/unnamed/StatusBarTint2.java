/*
 * At construction, adds one plain View to the activity's decor view, sized to the status bar
 * height, pinned to the top and hidden. The setters then switch its visibility and background
 * colour.
 */
package unnamed;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Colours the status bar on translucent-status windows: a view of the status bar's height laid over the top
 * of the decor view.
 */
public class StatusBarTint2 {
    private final View statusBarView;

    public StatusBarTint2(Activity activity) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        statusBarView = new View(activity);
        // FrameLayout params with Gravity.TOP suit the decor view, which is a FrameLayout. The
        // height is read once here, so later size changes are not followed.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                StatusBarUtils3.getStatusBarHeight(activity.getResources()), Gravity.TOP);
        statusBarView.setLayoutParams(params);
        // Hidden at first, so nothing covers the status bar until setStatusBarTintEnabled(true) is
        // called.
        statusBarView.setVisibility(View.GONE);
        // Added as the last child, so it draws above the window's content.
        decorView.addView(statusBarView);
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        statusBarView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setTintColor(int color) {
        // Same as setStatusBarTintColor. The colour is applied whether or not the view is
        // currently shown.
        setStatusBarTintColor(color);
    }

    public void setStatusBarTintColor(int color) {
        statusBarView.setBackgroundColor(color);
    }
}
