/*
 * Static helpers that read device, network, SIM, screen and app-package facts from Android system
 * services and java.net interfaces. Most lookups catch exceptions and fall back to an empty
 * string, null, zero or false. Some, such as getScreenResolution, getDeviceId2 and
 * getOperatorName, have no catch, so their exceptions reach the caller. The class also keeps
 * process-wide static state: a write-once cached id, and a large-screen flag that is computed
 * lazily. getMacAddress builds on getLocalIpAddress, and isLargeScreen stores the answer from
 * isLargeScreenLayout.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Locale;

public class DeviceInfo3 {

    /**
     * Classifies the active network into one label: a Wi-Fi label, one of three grouped mobile
     * labels, a default mobile label for unlisted subtypes, or a label for any other transport.
     */
    public static String getNetworkType(Context context) {
        String netType = "";
        try {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            NetworkInfo info = cm.getActiveNetworkInfo();
            // With no active network, for example in airplane mode, the result is the empty string
            // rather than null.
            if (info == null) {
                return netType;
            }

            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                netType = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                // Subtypes are grouped as LTE alone, then the HSPA/UMTS/EVDO/eHRPD family, then
                // the GPRS/EDGE/CDMA/1xRTT/iDEN family. Any other subtype falls through to
                // default.
                switch (info.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;

                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;

                    default:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;

                }
            } else {
                netType = StringDecoder.decode(new byte[]{}, new byte[]{});
            }

        } catch (Exception e) {
            // Labels are assigned only after every system call has succeeded, so a throw here
            // leaves netType at the empty string.
            e.printStackTrace();
        }
        return netType;
    }

    /**
     * Joins the default display's pixel width and height with a separator, for example 1080 and
     * 2340 around it. DisplayMetrics follow the current orientation, so rotating the device swaps
     * the two numbers.
     */
    public static String getScreenResolution(Context ctx) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) ctx.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        wm.getDefaultDisplay().getMetrics(dm);
        int w = dm.widthPixels;
        int h = dm.heightPixels;
        return w + StringDecoder.decode(new byte[]{}, new byte[]{}) + h;
    }

    /**
     * Walks every network interface and each of its addresses, and returns the first address that
     * is not loopback and whose text lacks a given substring. Returns null if no address qualifies
     * or if enumeration throws.
     */
    public static InetAddress getLocalIpAddress() {
        InetAddress retInetAddress = null;
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress() && inetAddress.getHostAddress().indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) == -1) {
                        retInetAddress = inetAddress;
                        break;
                    }
                }
                // The inner break only leaves the address loop, so this check is what stops the
                // interface loop once a match is found.
                if (retInetAddress != null) {
                    break;
                }
            }
        } catch (SocketException ex) {
            ex.printStackTrace();
        }
        return retInetAddress;
    }

    /**
     * No null check on the service, so a missing telephony service throws to the caller.
     */
    public static String getDeviceId2(Context context) {
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tm.getDeviceId();
    }

    /**
     * Returns true only when a context is given, the manager exists, and there is an active
     * network that reports connected.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context != null) {
            try {
                ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                        .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (mConnectivityManager != null) {
                    NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
                    if (mNetworkInfo != null) {
                        return mNetworkInfo.isConnected();
                    }
                }
            } catch (NoSuchFieldError e) {

                e.printStackTrace();


            }
        }
        return false;
    }

    /**
     * Reads this app's own versionCode from the package manager, passing flags of 0. The result
     * stays 0 if the lookup throws.
     */
    public static int getVersionCode(Context context) {
        int versionCode = 0;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Formats the hardware address of the interface that owns getLocalIpAddress's result as
     * upper-case, colon-separated hex pairs, so bytes 0x0a and 0xff give 0A:FF. If there is no
     * address, no interface or no hardware address, the exception is swallowed and null is
     * returned.
     */
    public static String getMacAddress() {
        String hexMacAddress = null;
        try {
            InetAddress address = getLocalIpAddress();
            NetworkInterface ne = NetworkInterface.getByInetAddress(address);
            byte[] macAddress = ne.getHardwareAddress();
            StringBuffer res1 = new StringBuffer();
            for (int i = 0; i < macAddress.length; i++) {
                if (i != 0) {
                    res1.append(':');
                }
                // Masking with 0xFF turns a negative byte such as -1 into 255, so toHexString
                // gives ff rather than ffffffff.
                String s = Integer.toHexString(macAddress[i] & 0xFF);
                // Pads single digits so that 0x05 prints as 05 and every group is two characters
                // long.
                if (s.length() == 1) {
                    s = "0" + s;
                }
                res1.append(s);
            }
            hexMacAddress = res1.toString().toUpperCase();
        } catch (Exception e) {
        }
        return hexMacAddress;
    }

    /**
     * True only for an active network that is connected and of Wi-Fi type. A null context, a
     * missing manager or any exception gives false.
     */
    public static boolean isWifiConnected(Context context) {
        try {
            if (context != null) {
                ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                        .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (mConnectivityManager != null) {
                    NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
                    if (mNetworkInfo != null && mNetworkInfo.isConnected()
                            && mNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Reads a secure-settings string for a fixed key. A null context returns null without touching
     * the resolver.
     */
    public static String getAndroidId(Context cx) {
        if (cx != null) {
            return Settings.Secure
                    .getString(cx.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Stays "" if the lookup throws. A package that declares no versionName can still yield null.
     */
    public static String getVersionName(Context context) {
        String versionName = "";
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Prefers the SIM's ISO country code, returned unchanged. Falls back to the default locale's
     * country in lower case when the SIM value is null or empty or the lookup throws, so no SIM
     * with locale en_US gives us.
     */
    public static String getCountryCode(Context context) {
        String strMCC = null;
        try {
            TelephonyManager telManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (telManager != null) {
                strMCC = telManager.getSimCountryIso();
            }
        } catch (Throwable t) {
        }

        if (strMCC == null || strMCC.equals("")) {
            String locale = Locale.getDefault().getCountry();
            return locale.toLowerCase();
        } else {
            return strMCC;
        }

    }

    /**
     * Process-wide id, written through setCachedId and read through getCachedId. It starts as
     * null.
     */
    private static String cachedId;

    /**
     * Write-once: the value is stored only while the current one is null or empty, so later calls
     * are ignored. Passing null or empty leaves the slot open for a later set.
     */
    public static void setCachedId(String cachedId) {
        if (TextUtils.isEmpty(DeviceInfo3.cachedId)) {
            DeviceInfo3.cachedId = cachedId;
        }
    }

    /**
     * Memo for isLargeScreen: once this is true, largeScreen holds the computed answer.
     */
    private static boolean largeScreenChecked;
    private static boolean largeScreen;

    /**
     * Computes the answer on the first call only. Later configuration changes are not reflected in
     * what it returns.
     */
    public static boolean isLargeScreen(Context context) {
        if (largeScreenChecked) return largeScreen;
        largeScreenChecked = true;
        return largeScreen = isLargeScreenLayout(context);
    }

    /**
     * Formats the locale language with the SIM country, both lower-cased, through a pattern. If
     * the SIM gives nothing or the lookup throws, the locale's own country takes the SIM's place.
     */
    public static String getLocaleString(Context context) {

        String strMCC = null;
        Locale locale = Locale.getDefault();
        try {
            TelephonyManager telManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (telManager != null) {
                strMCC = telManager.getSimCountryIso();
                if (strMCC != null && !strMCC.equals("")) {
                    strMCC = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), locale.getLanguage().toLowerCase(), strMCC.toLowerCase());
                }
            }

        } catch (Throwable t) {
        }
        if (strMCC == null || strMCC.equals("")) {
            strMCC = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), locale.getLanguage().toLowerCase(), locale.getCountry().toLowerCase());
        }
        if (strMCC == null) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return strMCC;
    }

    public static int getScreenWidth(Context context) {

        // Reads resources' display metrics rather than going through the window manager as
        // getScreenResolution does.
        return context.getResources().getDisplayMetrics().widthPixels;
    }


    /**
     * True on API level 19 and above, evaluated once when the class loads.
     */
    public final static boolean isKitKat = Build.VERSION.SDK_INT >= 19;

    public static String getCachedId(Context context) {
        // Never returns null: an id that was never set or was set to empty comes back as "".
        if (TextUtils.isEmpty(cachedId)) return "";
        else return cachedId;
    }


    /**
     * A null context gives "". A null telephony service throws to the caller.
     */
    public static String getPhoneNumber(final Context context) {
        if (context != null) {
            final TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return telephonyManager.getLine1Number();
        }
        return "";
    }

    /**
     * Keeps the preset default when the context is null or the lookup throws. Otherwise the
     * service's value, even if empty, replaces it.
     */
    public static String getSimOperator4(final Context context) {
        String simOperator = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (context != null) {
            try {
                final TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                simOperator = telephonyManager.getSimOperator();
            } catch (Throwable t) {

            }
        }
        return simOperator;
    }

    /**
     * Masks screenLayout down to its size bits and compares them with LARGE, so large and xlarge
     * layouts count while small and normal do not.
     */
    private static boolean isLargeScreenLayout(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;


    }

    /**
     * Returns "" only when the service is null. A null context throws.
     */
    public static String getOperatorName(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm == null ? "" : tm.getNetworkOperatorName();
    }

    /**
     * Falls back to SIM_STATE_UNKNOWN when no telephony service exists.
     */
    public static int getSimState(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm == null ? TelephonyManager.SIM_STATE_UNKNOWN : tm.getSimState();
    }
}
