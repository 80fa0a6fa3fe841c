/*
 * Converts between dp and px with the display density read once from the system Resources when the
 * class loads; each conversion scales by that cached value and rounds half up by adding 0.5 before
 * the int cast truncates.
 */
package unnamed;

import android.content.res.Resources;

/**
 * 使用系统中真实的Density
 */

public class DensityUtils2 {

    /**
     * Stays 1.0 if no system Resources is found, so dp and px then match after rounding.
     */
    private static float density = 1.0f;

    static {
        Resources resources = Resources.getSystem();
        if (resources != null) {
            density = resources.getDisplayMetrics().density;
        }
    }

    /**
     * 根据手机的分辨率从 dpI转成为 px(像素)
     */
    public static int dpToPx(float dpValue) {
        long l = System.currentTimeMillis();
        int pxValue;
        // Example: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, which casts to 28 px.
        pxValue = (int) (dpValue * density + 0.5f);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708420016056L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pxValue;
    }

    /**
     * 根据手机的分辨率像素) 从 px 的单位 转成为 dp
     */
    public static int pxToDp(float pxValue) {
        long l = System.currentTimeMillis();
        int dpValue;
        dpValue = (int) (pxValue / density + 0.5f);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708420016056L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dpValue;
    }
}
