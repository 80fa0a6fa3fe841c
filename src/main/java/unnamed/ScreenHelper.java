/*
 * One shared instance formats the display metrics of the given resources as width x height, then
 * density in dpi, e.g. 1080x2340,440.
 */
package unnamed;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/** Screen facts the device report carries: size in pixels and density. */
public class ScreenHelper {
    private static final ScreenHelper instance = new ScreenHelper();

    public static ScreenHelper getInstance() {
        return instance;
    }

    public String getScreenInfo(Resources resources) {
        DisplayMetrics dm = resources.getDisplayMetrics();
        return dm.widthPixels + "x" + dm.heightPixels + "," + dm.densityDpi;
    }
}
