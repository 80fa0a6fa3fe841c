/*
 * Reads the app's version name from the PackageManager once and caches it in static fields shared
 * by every caller. It then derives numeric parts by splitting that name on a decoded separator,
 * parsing each part and caching it as well. getFullVersion joins the first two parts with a
 * decoded separator and caches the result. In these caches, -1 or null means the value has not
 * been computed yet.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppVersion {
    private static String fullVersion;
    private static int majorVersion = -1;
    private static int minorVersion = -1;
    private static int patchVersion = -1;
    private static String versionName;

    /**
     * Parses the first split part once and caches it. If the split gives no parts, -1 is returned
     * and the split is tried again on the next call. Integer.parseInt throws NumberFormatException
     * when that part is not a number.
     */
    private static int getMajorVersion(Context context) {
        if (majorVersion == -1) {
            String[] parts = getVersionName(context).split(StringCipher.decode(new byte[0], new byte[0]));
            if (parts.length != 0) {
                majorVersion = Integer.parseInt(parts[0]);
            }
            return majorVersion;
        }
        return majorVersion;
    }

    /**
     * Needs at least two parts. With fewer, -1 is returned without caching, so every later call
     * splits the name again.
     */
    private static int getMinorVersion(Context context) {
        if (minorVersion == -1) {
            String[] parts = getVersionName(context).split(StringCipher.decode(new byte[0], new byte[0]));
            if (parts.length < 2) {
                return minorVersion;
            }
            minorVersion = Integer.parseInt(parts[1]);
            return minorVersion;
        }
        return minorVersion;
    }

    public static int getPatchVersion(Context context) {
        if (patchVersion == -1) {
            String[] parts = getVersionName(context).split(StringCipher.decode(new byte[0], new byte[0]));
            if (parts.length < 3) {
                return patchVersion;
            }
            patchVersion = Integer.parseInt(parts[2]);
            return patchVersion;
        }
        return patchVersion;
    }

    /**
     * A lookup failure is printed and leaves the cache null, so the next call tries again. Callers
     * get "" rather than null.
     */
    public static String getVersionName(Context context) {
        if (versionName == null) {
            PackageManager pkm = context.getPackageManager();
            try {
                versionName = pkm.getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String str = versionName;
        if (str == null) {
            return "";
        }
        return str;
    }

    public static String getFullVersion(Context context) {
        // Rebuilt only while the cache is null or empty. If there is no minor part, the joined
        // string carries -1, and that string is then cached.
        if (fullVersion == null || fullVersion.equals("")) {
            fullVersion = getMajorVersion(context) + StringCipher.decode(new byte[0], new byte[0]) + getMinorVersion(context);
        }
        String str = fullVersion;
        return str;
    }
}
