/*
 * Converts between dp and px using the density of the Application passed to init, or the system
 * density until init is called.
 */
package unnamed;

import android.app.Application;

/**
 * dp / px conversions with the app's own display density (DensityUtils2 uses the system's); init() names the app.
 */
public class DimensionUtils {

    private static Application application;

    private DimensionUtils() {
    }

    public static void init(Application app) {
        application = app;
    }

    private static float density() {
        return application != null ? application.getResources().getDisplayMetrics().density
                : android.content.res.Resources.getSystem().getDisplayMetrics().density;
    }

    public static int dpToPx(float dp) {
        // Adds 0.5 before truncating in order to round: 10 dp at density 2.75 gives 27.5 + 0.5,
        // which truncates to 28 px.
        return (int) (dp * density() + 0.5f);
    }

    public static int pxToDp(float px) {
        return (int) (px / density() + 0.5f);
    }
}
