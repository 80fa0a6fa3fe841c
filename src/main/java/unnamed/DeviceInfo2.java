/*
 * Gathers device, network, SIM, screen, package and identity values for the rest of the SDK
 * through static methods, several of which keep their first result in static fields for the life
 * of the process. Identity lookups read the SdkConfig2 module from ModuleRegistry: its override
 * UUID, debug flag and anonymous mode decide what getUniqueId, getAndroidId and getImei return.
 * User agents are filled by a background task that prefetchWebUserAgent schedules, so the two
 * agent getters return null until it has run. Every method records its entry time and prints the
 * elapsed milliseconds with a decoded suffix when they pass a fixed threshold. Service names,
 * setting keys, permissions, format strings and labels all come from StringDecoder.decode.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebSettings;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.PhoneUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;

/**
 * All state lives in static fields shared by every caller and thread, and no method takes a lock,
 * so the caches below are plain check-then-set values.
 */
public class DeviceInfo2 {

    /**
     * Last fix found by getLocation, stored as {longitude, latitude}; once set it is returned for
     * every later call, even if the device moves.
     */
    private static double[] cachedLocation = null;
    /**
     * Null means not yet looked up. getImei stores whatever it ends with here, so a null result
     * leaves the cache empty and the next call queries again.
     */
    private static String cachedImei = null;
    /**
     * Set by getMacAddress only for a non-null result, so an empty string from a failed lookup is
     * also kept and returned afterwards.
     */
    private static String cachedMacAddress = null;
    /**
     * Written by setHttpAgent, normally from the background task in prefetchWebUserAgent.
     */
    private static String httpAgent;
    /**
     * Written by setWebUserAgent, normally from the same background task.
     */
    private static String webUserAgent;
    /**
     * Shared by getAndroidId and getUniqueId; either one may fill it, and both return it first
     * when it is non-null.
     */
    private static String cachedAndroidId;
    /**
     * Fixed once at class initialization from the running platform level.
     */
    public static final boolean isKitKatOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    /**
     * Set by prefetchWebUserAgent after it schedules its task, so later calls schedule nothing
     * more.
     */
    private static boolean userAgentRequested;
    /**
     * Zero means unknown; getFirstInstallTime only trusts values above zero, so a failed lookup is
     * retried next time.
     */
    private static long firstInstallTime;
    /**
     * Marks that largeScreen holds a computed answer; the Context passed on the first
     * isLargeScreen call decides the answer for the rest of the process.
     */
    private static boolean largeScreenChecked;
    private static boolean largeScreen;

    /**
     * True when either of the two decoded location providers is enabled; getLocation uses it as a
     * gate before asking for last known fixes.
     */
    private static boolean isLocationEnabled(Context context) {
        long startTime = System.currentTimeMillis();
        try {
            LocationManager lm = (LocationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            boolean gpsEnabled = lm.isProviderEnabled(StringDecoder.decode(new byte[]{}, new byte[]{}));
            boolean networkEnabled = lm.isProviderEnabled(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return gpsEnabled || networkEnabled;
        } finally {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1708420016269L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Walks the network interfaces, stops at the first whose name matches the decoded interface
     * name case-insensitively, and renders its hardware address one byte at a time with the
     * decoded format string.
     */
    private static String getMacFromInterfaces() {
        long startTime = System.currentTimeMillis();
        try {
            Enumeration<NetworkInterface> nis = NetworkInterface.getNetworkInterfaces();
            NetworkInterface ni;
            while ((ni = nis.nextElement()) != null) {
                if (ni.getName().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    byte[] macBytes = ni.getHardwareAddress();
                    // An interface with no readable hardware address yields an empty string rather
                    // than null.
                    if (macBytes == null) {
                        return "";
                    }
                    StringBuilder res1 = new StringBuilder();
                    for (byte b : macBytes) {
                        res1.append(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), b));
                    }
                    // The trim assumes each formatted byte ends with a single separator character;
                    // for a six-byte address, six pieces are appended and only the last trailing
                    // character is removed.
                    if (!TextUtils.isEmpty(res1)) {
                        // drop the trailing separator
                        res1.deleteCharAt(res1.length() - 1);
                    }
                    return res1.toString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1708420016269L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return "";
    }

    /**
     * Returns the cached ID when there is one, an empty string in anonymous mode, null when the
     * context is null, and otherwise the secure setting read with the decoded key.
     */
    public static String getAndroidId(Context context) {
        long startTime = System.currentTimeMillis();
        // The cache check comes before the anonymous check, so a value cached earlier is still
        // returned after anonymous mode is switched on.
        if (cachedAndroidId != null) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1708420016269L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cachedAndroidId;
        }
        SdkConfig2 config = ModuleRegistry.getModule(SdkConfig2.class);
        // The config module is used without a null check, so this path expects SdkConfig2 to be
        // registered.
        if (config.isAnonymous()) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1708420016269L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        String androidId = null;
        if (context != null) {
            androidId = Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The read value is cached even when it is null, and null does not count as cached, so
            // a missing setting is read again on the next call.
            cachedAndroidId = androidId;
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708420016269L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return androidId;
    }

    /**
     * Null until setHttpAgent has been called, usually by the task that prefetchWebUserAgent
     * schedules.
     */
    public static String getHttpAgent() {
        long startTime = System.currentTimeMillis();
        try {
            return httpAgent;
        } finally {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1708420016269L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the cached coordinates, or null when neither decoded location permission is granted
     * on Android M and later, when no provider is enabled, or when no provider has a last known
     * fix.
     */
    public static double[] getLocation(Context context) {
        long startTime = System.currentTimeMillis();
        try {
            if (cachedLocation != null) {
                return cachedLocation;
            }
            // Both permission checks must fail for the early return; holding either one of the two
            // is enough to continue.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
                return null;
            }
            if (isLocationEnabled(context)) {
                LocationManager locationmanager = (LocationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only providers that are currently enabled are asked, and getLastKnownLocation
                // returns a stored fix without waiting for a new one.
                List<String> providers = locationmanager.getProviders(true);
                Location location = null;
                // keep the most accurate last known fix
                for (String provider : providers) {
                    Location l = locationmanager.getLastKnownLocation(provider);
                    if (l != null) {
                        // A smaller accuracy value is a tighter radius: with fixes at 20 and 100
                        // metres, the 20-metre fix is kept whatever the provider order.
                        if (location == null || l.getAccuracy() < location.getAccuracy()) {
                            location = l;
                        }
                    }
                }
                if (location != null) {
                    // Index 0 holds longitude and index 1 latitude, the reverse of the usual
                    // latitude-first order; callers must read them in this order.
                    cachedLocation = new double[2];
                    cachedLocation[0] = location.getLongitude();
                    cachedLocation[1] = location.getLatitude();
                    return cachedLocation;
                }
            }
            return null;
        } finally {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1708420016269L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Reports the processors currently available to the JVM, which can be fewer than the physical
     * cores.
     */
    public static int getCpuCount() {
        long startTime = System.currentTimeMillis();
        try {
            return Runtime.getRuntime().availableProcessors();
        } finally {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1708420016269L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the package's versionName, or an empty string if the package lookup throws;
     * versionName can itself be null when the manifest sets none.
     */
    public static String getVersionName(Context context) {
        long startTime = System.currentTimeMillis();
        try {
            String version;
            try {
                PackageInfo packageInfo;
                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                version = packageInfo.versionName;
                return version;
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        } finally {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1708420016269L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Stores and echoes back the given value; null is accepted and clears the stored agent.
     */
    public static String setWebUserAgent(String ua) {
        long startTime = System.currentTimeMillis();
        try {
            webUserAgent = ua;
            return ua;
        } finally {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1708420016269L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Stores and echoes back the given value; null is accepted and clears the stored agent.
     */
    public static String setHttpAgent(String ua) {
        long startTime = System.currentTimeMillis();
        try {
            httpAgent = ua;
            return ua;
        } finally {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1708420016269L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Runs the decoded command and takes the first line of its output, trimmed, as the address;
     * null comes back when the command prints nothing or an IOException occurs.
     */
    private static String getMacFromShell() {
        long startTime = System.currentTimeMillis();
        try {
            try {
                String mac = null;
                Process process = Runtime.getRuntime().exec(StringDecoder.decode(new byte[]{}, new byte[]{}));
                InputStreamReader ir = new InputStreamReader(process.getInputStream());
                LineNumberReader input = new LineNumberReader(ir);
                String line = "";
                // first line of the command output
                for (; line != null; ) {
                    line = input.readLine();
                    if (line != null) {
                        mac = line.trim();
                        break;
                    }
                }
                return mac;
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        } finally {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1708420016269L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Reads a secure setting as an int with default 0, so a missing setting counts as disabled;
     * any Throwable also yields false.
     */
    public static boolean isDevelopmentEnabled(final Context context) {
        long startTime = System.currentTimeMillis();
        try {
            int development = Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            return development != 0;
        } catch (Throwable error) {
            return false;
        } finally {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1708420016269L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Same pattern as isDevelopmentEnabled with another decoded key: non-zero means enabled, and a
     * missing setting or any Throwable gives false.
     */
    public static boolean isSecureSettingEnabled(final Context context) {
        long startTime = System.currentTimeMillis();
        try {
            int value = Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            return value != 0;
        } catch (Throwable error) {
            return false;
        } finally {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1708420016269L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the telephony SIM operator, or the decoded default when the context is null or the
     * call throws; a successful call may still return an empty string.
     */
    public static String getSimOperator3(final Context context) {
        long startTime = System.currentTimeMillis();
        try {
            String operator = StringDecoder.decode(new byte[]{}, new byte[]{});
            try {
                if (context != null) {
                    TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return telephonyManager.getSimOperator();
                }
            } catch (Throwable ignore) {
            }
            return operator;
        } finally {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1708420016269L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * True only for an active network that is connected and of type Wi-Fi; a null context, missing
     * service or any Exception gives false.
     */
    public static boolean isWifiConnected(Context context) {
        long startTime = System.currentTimeMillis();
        try {
            boolean netWorkInfo = false;
            try {
                if (context != null) {
                    ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (cm != null) {
                        NetworkInfo netWorkInfoList = cm.getActiveNetworkInfo();
                        if (netWorkInfoList != null && netWorkInfoList.isConnected() && netWorkInfoList.getType() == ConnectivityManager.TYPE_WIFI) {
                            netWorkInfo = true;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return netWorkInfo;
        } finally {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1708420016269L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Delegates with flag true, so the answer depends only on the parity test inside
     * checkAppIntegrity.
     */
    public static boolean isAppIntegrityOk() {
        long startTime = System.currentTimeMillis();
        try {
            boolean r = checkAppIntegrity(true);
            return r;
        } finally {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1708420016269L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * True for any connected active network, whatever its type; a null context, missing service or
     * any Exception gives false.
     */
    public static boolean isNetworkConnected(Context context) {
        long startTime = System.currentTimeMillis();
        try {
            try {
                if (context != null) {
                    ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (cm != null) {
                        NetworkInfo netWorkInfoList = cm.getActiveNetworkInfo();
                        if (netWorkInfoList != null && netWorkInfoList.isConnected()) return true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        } finally {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1708420016269L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Prefers the SIM country code and falls back to the default locale's country, lower-cased,
     * when the SIM gives null or an empty string or the lookup throws.
     */
    public static String getSimCountry(Context context) {
        long startTime = System.currentTimeMillis();
        String country = null;
        try {
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (tm != null) {
                    country = tm.getSimCountryIso();
                }
            } catch (Throwable ignore) {
            }
            if (country == null || country.equals("")) {
                // toLowerCase here uses the default locale, so the casing of the fallback follows
                // the device language.
                country = Locale.getDefault().getCountry().toLowerCase();
            }
            return country;
        } finally {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1708420016269L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Tries the clipboard first and then the provider query, returning the first non-empty result,
     * or an empty string when both are empty; exceptions from either lookup are not caught here.
     */
    public static String resolveDeviceId(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        String id = "";
        try {
            id = IdResolver.readFromClipboard(context, packageName);
            if (!TextUtils.isEmpty(id)) return id;
            id = IdResolver.queryFromProvider(context, packageName);
            if (!TextUtils.isEmpty(id)) return id;
        } finally {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1708420016269L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return "";
    }

    /**
     * Decides by the app's target SDK level rather than the device level: targeting Q or later
     * only logs a warning, and otherwise the subscriber ID is read only when the decoded
     * permission is granted.
     */
    public static String getSubscriberId2(Context context) {
        long startTime = System.currentTimeMillis();
        try {
            if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.Q) {
                LogUtil.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                return tm.getSubscriberId();
            }
            // Reached after the warning or when the permission is missing; the result is the
            // decoded default, not null.
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } finally {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1708420016269L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Picks the first available identity in this order: the config's override UUID, then in debug
     * mode the clipboard or provider value and then the stored or newly created ID, then the
     * cached Android ID, then empty for anonymous mode, and finally a fresh getAndroidId call.
     */
    public static String getUniqueId(Context context) {
        long startTime = System.currentTimeMillis();
        try {
            SdkConfig2 config = ModuleRegistry.getModule(SdkConfig2.class);
            if (config != null) {
                String overrideId = config.getUuid();
                if (!TextUtils.isEmpty(overrideId)) {
                    return overrideId;
                }
            }
            if (config != null && config.isDebug()) {
                // Despite its variable name, this covers both the clipboard and the provider
                // lookups inside resolveDeviceId.
                String fromClipboard = resolveDeviceId(context, config.getPackageName());
                if (!TextUtils.isEmpty(fromClipboard)) {
                    return fromClipboard;
                }
                String deviceId = IdResolver.loadOrCreate(context, config.getPackageName());
                if (!TextUtils.isEmpty(deviceId)) {
                    return deviceId;
                }
            }
            if (cachedAndroidId != null) {
                return cachedAndroidId;
            }
            // Unlike the checks above, this line does not test config for null.
            if (config.isAnonymous()) {
                return "";
            }
            String androidId = getAndroidId(context);
            if (!TextUtils.isEmpty(androidId)) {
                // Only non-empty IDs are cached here, while getAndroidId itself also caches what
                // it reads.
                cachedAndroidId = androidId;
            }
            return androidId;
        } finally {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1708420016269L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * On Android Q and later the IMEI is never read and an empty string is cached; below Q it is
     * read only outside anonymous mode and with the decoded permission granted.
     */
    @SuppressLint("HardwareIds")
    public static String getImei(Context context) {
        long startTime = System.currentTimeMillis();
        try {
            String imeiStr = null;
            // A cached empty string is returned without the info log, which is written only for a
            // non-empty cached value.
            if (cachedImei != null) {
                if (!TextUtils.isEmpty(cachedImei)) {
                    LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedImei);
                }
                return cachedImei;
            }
            SdkConfig2 config = ModuleRegistry.getModule(SdkConfig2.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                LogUtil.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Caching the empty string means later calls on Q and later stop at the cache
                // check above.
                imeiStr = "";
            } else {
                // When this branch only warns, imeiStr stays null, so nothing is cached and the
                // check runs again on every call.
                if (config.isAnonymous() || ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
                    LogUtil.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Android O added getImei; older levels use getDeviceId.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        imeiStr = tm.getImei();
                    } else {
                        imeiStr = tm.getDeviceId();
                    }
                    if (null != imeiStr) {
                        LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + imeiStr);
                    } else {
                        cachedImei = "";
                        LogUtil.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
            // This store replaces any value set inside the branches, so the cache ends up holding
            // exactly what is returned.
            cachedImei = imeiStr;
            return imeiStr;
        } finally {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1708420016269L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Schedules a one-time background read of the HTTP agent from a decoded system property and of
     * the WebView default user agent, and does nothing if a request was already made or either
     * agent is already set.
     */
    public static void prefetchWebUserAgent(final Context context) {
        long startTime = System.currentTimeMillis();
        try {
            if (userAgentRequested) return;
            if (webUserAgent != null || httpAgent != null) return;
            ThreadDispatcher.runOnBackground(new Runnable() {
                @Override
                public void run() {
                    long startTime = System.currentTimeMillis();
                    try {
                        String temp = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        setHttpAgent(temp);
                        // The WebView default user agent is read on the background thread, so this
                        // call does not block the calling thread.
                        temp = WebSettings.getDefaultUserAgent(context);
                        setWebUserAgent(temp);
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                    // Times only the task body, not the wait before the dispatcher runs it.
                    long costTime = System.currentTimeMillis() - startTime;
                    if (costTime > 1708420016268L) {
                        System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // Set only after scheduling returns; if scheduling throws, the flag stays false and a
            // later call tries again.
            userAgentRequested = true;
        } finally {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1708420016269L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Maps the active network to one decoded label: one for Wi-Fi, one per group of mobile
     * subtypes, and one for every other type; no active network or any Exception gives an empty
     * string.
     */
    public static String getNetworkType(Context context) {
        long startTime = System.currentTimeMillis();
        try {
            String netWorkType = "";
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo == null) {
                return "";
            }
            int type = networkInfo.getType();
            if (type == ConnectivityManager.TYPE_WIFI) {
                netWorkType = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (type == ConnectivityManager.TYPE_MOBILE) {
                int subType = networkInfo.getSubtype();
                switch (subType) {
                    // GPRS and EDGE share a single label.
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                        netWorkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    // The UMTS, CDMA, EVDO, 1xRTT, HSPA-family, iDEN, eHRPD and TD-SCDMA subtypes
                    // all share a single label.
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                    case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                        netWorkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    // LTE has its own label.
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        netWorkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    // Every subtype not listed above, including unknown and newer types, gets the
                    // default label.
                    default:
                        netWorkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                }
            } else {
                // Mobile and Wi-Fi are the only types told apart; Ethernet, Bluetooth and the rest
                // all share this label.
                netWorkType = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            return netWorkType;
        } catch (Exception e) {
            return "";
        } finally {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1708420016269L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Delegates to the utility library, and any Throwable from it is treated as a ready SIM card.
     */
    public static boolean isSimCardReady() {
        long startTime = System.currentTimeMillis();
        try {
            return PhoneUtils.isSimCardReady();
        } catch (Throwable t) {
            return true;
        } finally {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1708420016269L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Null until setWebUserAgent has been called, usually by the prefetch task.
     */
    public static String getWebUserAgent() {
        long startTime = System.currentTimeMillis();
        try {
            return webUserAgent;
        } finally {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1708420016269L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Width in pixels of the default display, read from the window manager named by the decoded
     * service.
     */
    public static int getScreenWidth(Context context) {
        long startTime = System.currentTimeMillis();
        try {
            DisplayMetrics dm = new DisplayMetrics();
            ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay().getMetrics(dm);
            return dm.widthPixels;
        } finally {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1708420016269L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Compares the trimmed manufacturer name, case-insensitively, with a decoded name; a null
     * manufacturer is first replaced by a decoded default.
     */
    public static boolean isManufacturerMatch() {
        long startTime = System.currentTimeMillis();
        try {
            String manufacturer = android.os.Build.MANUFACTURER;
            if (manufacturer == null) {
                manufacturer = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                manufacturer = manufacturer.trim();
            }
            return StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer);
        } finally {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1708420016269L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Chooses the lookup by platform level: below M the Wi-Fi connection info, on M the shell
     * command, and from N on the network interfaces.
     */
    public static String getMacAddress(Context context) {
        long startTime = System.currentTimeMillis();
        try {
            if (cachedMacAddress != null) {
                return cachedMacAddress;
            }
            String macAddress = null;
            // each API level needs its own lookup
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                macAddress = getMacFromWifi(context);
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                macAddress = getMacFromShell();
            } else {
                macAddress = getMacFromInterfaces();
            }
            // Only null is left uncached; an empty result is cached and returned on every later
            // call.
            if (macAddress != null) {
                cachedMacAddress = macAddress;
            }
            return macAddress;
        } finally {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1708420016269L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns an empty string for a null context but null when the connection info cannot be
     * obtained, so callers see two different failure values.
     */
    private static String getMacFromWifi(Context context) {
        long startTime = System.currentTimeMillis();
        try {
            if (context == null) {
                return "";
            }
            // The application context is used for the Wi-Fi service rather than the given context.
            WifiManager win = (WifiManager) context.getApplicationContext().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            WifiInfo info = null;
            try {
                info = win.getConnectionInfo();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (info == null) {
                return null;
            } else {
                String macAddress = info.getMacAddress();
                if (!TextUtils.isEmpty(macAddress)) {
                    // Upper-casing with Locale.ENGLISH keeps the hex letters the same under any
                    // device locale; Turkish rules, for example, would change the casing of the
                    // letter i.
                    macAddress = macAddress.toUpperCase(Locale.ENGLISH);
                }
                return macAddress;
            }
        } finally {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1708420016269L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Masks the screen-size bits out of screenLayout and compares them numerically, so large and
     * extra-large sizes both count as large.
     */
    private static boolean computeLargeScreen(Context context) {
        long startTime = System.currentTimeMillis();
        try {
            Configuration configuration = context.getResources().getConfiguration();
            return (configuration.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        } finally {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1708420016269L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns false when no device ID is available; otherwise it returns flag unchanged if the
     * ID's last character has an odd code and inverted if it is even.
     */
    public static boolean checkAppIntegrity(boolean flag) {
        long startTime = System.currentTimeMillis();
        try {
            SdkConfig2 config = ModuleRegistry.getModule(SdkConfig2.class);
            String deviceId = "";
            // The config module is used without a null check, and a null application leaves
            // deviceId empty, which gives false.
            final Application application = config.getApplication();
            if (application != null) {
                deviceId = DeviceInfoReporter.getDeviceId(application);
            }
            if (TextUtils.isEmpty(deviceId)) return false;
            int length = deviceId.length();
            char lastChar = deviceId.charAt(length - 1);
            // the flag is inverted when the last character code is even
            if (lastChar % 2 != 1) {
                flag = !flag;
            }
            LogUtil.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + lastChar + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return flag;
        } finally {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1708420016269L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Computes the answer once and then returns the stored value, whatever context later calls
     * pass.
     */
    public static boolean isLargeScreen(Context context) {
        long startTime = System.currentTimeMillis();
        try {
            if (largeScreenChecked) return largeScreen;
            else {
                largeScreenChecked = true;
                largeScreen = computeLargeScreen(context);
                return largeScreen;
            }
        } finally {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1708420016269L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the cached install time when it is positive; otherwise it reads it from the package
     * manager, and a failed lookup stores and returns 0.
     */
    public static long getFirstInstallTime(Context context) {
        long startTime = System.currentTimeMillis();
        try {
            if (firstInstallTime > 0) {
                return firstInstallTime;
            }
            PackageManager pm = context.getPackageManager();
            long ret = 0;
            try {
                ret = pm.getPackageInfo(context.getPackageName(), 0).firstInstallTime;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            firstInstallTime = ret;
            return ret;
        } finally {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1708420016269L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Height in pixels of the default display, measured the same way as getScreenWidth.
     */
    public static int getScreenHeight(Context context) {
        long startTime = System.currentTimeMillis();
        try {
            DisplayMetrics dm = new DisplayMetrics();
            ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay().getMetrics(dm);
            return dm.heightPixels;
        } finally {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1708420016269L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Below KitKat the app-ops service does not exist, so the answer is true; from KitKat on it is
     * true only if the second checked op reports MODE_ALLOWED, and any Exception gives false.
     */
    public static boolean isAppOpAllowed(Context context) {
        long startTime = System.currentTimeMillis();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                boolean allow = false;
                try {
                    ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
                    AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The result of this first check is discarded; only the op checked on the next
                    // line decides the answer.
                    appOpsManager.checkOpNoThrow(StringDecoder.decode(new byte[]{}, new byte[]{}), appInfo.uid, appInfo.packageName);
                    int mode = appOpsManager.checkOpNoThrow(StringDecoder.decode(new byte[]{}, new byte[]{}), appInfo.uid, appInfo.packageName);
                    allow = mode == AppOpsManager.MODE_ALLOWED;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return allow;

            } else {
                return true;
            }
        } finally {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1708420016269L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Formats the locale language with the SIM country, or with the locale's own country when the
     * SIM gives nothing or the lookup throws, both through decoded format strings and in lower
     * case.
     */
    public static String getLocaleString(Context context) {
        long startTime = System.currentTimeMillis();
        try {
            Locale locale = Locale.getDefault();
            String simCountry = null;
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (tm != null) {
                    simCountry = tm.getSimCountryIso();
                    // An empty SIM country is left as is, so the fallback below replaces it.
                    if (simCountry != null && !simCountry.equals("")) {
                        simCountry = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[]{locale.getLanguage().toLowerCase(), simCountry.toLowerCase()});
                    }
                }
            } catch (Throwable ignore) {
            }
            if (simCountry == null || simCountry.equals("")) {
                simCountry = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[]{locale
                        .getLanguage().toLowerCase(), locale
                        .getCountry().toLowerCase()});
            }
            if (simCountry == null) {
                simCountry = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            return simCountry;
        } finally {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1708420016269L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Joins width, a decoded separator and height in that order, so a 1080 by 2340 portrait
     * display yields the width first.
     */
    public static String getScreenResolution(Context context) {
        long startTime = System.currentTimeMillis();
        try {
            WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            int height = dm.heightPixels;
            int width = dm.widthPixels;
            return width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height;
        } finally {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1708420016269L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Reads the legacy int versionCode, which leaves out any high bits of a long version code; 0
     * is returned when the lookup throws.
     */
    public static int getVersionCode(Context context) {
        long startTime = System.currentTimeMillis();
        try {
            int version = 0;
            try {
                PackageInfo packageInfo = null;
                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                version = packageInfo.versionCode;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return version;
        } finally {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1708420016269L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Same check as isManufacturerMatch with its own decoded default and target name: null becomes
     * the default, otherwise the name is trimmed and compared case-insensitively.
     */
    public static boolean isManufacturerMatchAlt() {
        long startTime = System.currentTimeMillis();
        try {
            String manufacturer = android.os.Build.MANUFACTURER;
            if (manufacturer == null) {
                manufacturer = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                manufacturer = manufacturer.trim();
            }
            return StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer);
        } finally {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1708420016269L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
