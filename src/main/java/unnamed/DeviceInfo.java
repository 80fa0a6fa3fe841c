package unnamed;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.lang.reflect.Field;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 常用工具类
 */
public class DeviceInfo {

    public static final int NETWORK_UNKNOWN = 1;
    public static final int NETWORK_WIFI = 3;
    public static final int NETWORK_MOBILE_FAST = 4;
    public static final int NETWORK_MOBILE_SLOW = 5;
    public static final int NETWORK_MOBILE = 2;
    public static final int NETWORK_ROAMING = 6;

    private static int sStatusBarHeight = -1;


    /**
     * 拷贝信息到剪贴板
     *
     * @param text    需要拷贝的信息
     */
    public static void copyToClipboard(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(StringCipher.decode(new byte[]{}, new byte[]{}));
        cm.setText(text);
    }

    public static String getTimeZoneId() {
        return TimeZone.getDefault().getID();
    }

    public static int getScreenWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(StringCipher.decode(new byte[]{}, new byte[]{}));
        Display display = windowManager.getDefaultDisplay();
        return display.getWidth();
    }

    public static int getNetworkLevel() {
        if (DeviceRomChecker.isManufacturerMatch()) {
            return NETWORK_MOBILE;
        }
        if (DeviceRomChecker.isBrandVariantB()) {
            return NETWORK_WIFI;
        }
        return NETWORK_UNKNOWN;
    }

    public static String getNetworkType(Context context) {
        String networkTypeName = "";

        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringCipher.decode(new byte[]{}, new byte[]{}));
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            if (info == null)
                return "";

            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                networkTypeName = StringCipher.decode(new byte[]{}, new byte[]{});
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                switch (info.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        networkTypeName = StringCipher.decode(new byte[]{}, new byte[]{});

                        break;

                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:

                        networkTypeName = StringCipher.decode(new byte[]{}, new byte[]{});

                        break;

                    default:
                        networkTypeName = StringCipher.decode(new byte[]{}, new byte[]{});
                        break;
                }
            } else {
                networkTypeName = StringCipher.decode(new byte[]{}, new byte[]{});
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return networkTypeName;
    }

    public static CharSequence getClipboardText(Context context) {
        CharSequence clipboardText = null;
        try {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(StringCipher.decode(new byte[]{}, new byte[]{}));
            clipboardText = clipboard.getText();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return clipboardText;
    }

    /**
     * 6.0 以上需要申请权限
     */
    public static void requestPermissionIfNeeded(Activity activity) {

        if (activity != null) {
            int SDK_INT = android.os.Build.VERSION.SDK_INT;
            if (SDK_INT >= 23) {

                if (ContextCompat.checkSelfPermission(activity.getApplicationContext(), StringCipher.decode(new byte[]{}, new byte[]{}))
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity, new String[]{}, 0);
                }
            }
        }
    }

    public static String getScreenSize(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(StringCipher.decode(new byte[]{}, new byte[]{}));
        Display display = windowManager.getDefaultDisplay();
        display.getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        return screenWidth + StringCipher.decode(new byte[]{}, new byte[]{}) + screenHeight;
    }

    private static String invokeStringMethod(String str, String def) {
        try {
            Class<?> cl = Class.forName(StringCipher.decode(new byte[]{}, new byte[]{}));
            return (String) cl.getMethod(StringCipher.decode(new byte[]{}, new byte[]{}), String.class, String.class).invoke(cl, str, def);
        } catch (Exception e) {
        }

        return def;
    }

    /**
     * 设置view高度为状态栏高度
     *
     * @param view
     */
    public static void setViewHeightToStatusBar(Context context, View view) {
        if (Build.VERSION.SDK_INT < 19) {
            return;
        }

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        int statusBarHeight = getStatusBarHeight(context);
        if (layoutParams != null) {
            layoutParams.height = statusBarHeight;
            view.setLayoutParams(layoutParams);
        }
    }

    public static String getSimCountryCode(Context context) {
        String simCountryCode = null;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringCipher.decode(new byte[]{}, new byte[]{}));
            if (telephonyManager != null) {
                simCountryCode = telephonyManager.getSimCountryIso().toLowerCase();
            }
        } catch (Throwable tx) {
        }

        if (simCountryCode == null || simCountryCode.equals("")) {
            simCountryCode = Locale.getDefault().getCountry().toLowerCase();
        }

        return simCountryCode;
    }

    public static String getComponentKey(Context context) {
        return ComponentManager.Companion.getInstance().getContext().getComponentKey();
    }


    /**
     * wifi是否连接
     */
    public static boolean isWifiConnected(Context context) {
        boolean wifiNetworkInfo = false;
        if (context != null) {
            try {
                ConnectivityManager cm = (ConnectivityManager) context
                        .getSystemService(StringCipher.decode(new byte[]{}, new byte[]{}));
                if (cm != null) {
                    NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                    if (networkInfo != null && networkInfo.isConnected() && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        wifiNetworkInfo = true;
                    }
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        return wifiNetworkInfo;
    }

    /**
     * 判断是否命中任一设备检测
     *
     * @return true: 是 false: 不是
     */
    public static boolean isSuspiciousDevice() {
        if (DeviceRomChecker.isBrandContainsKeywordTwo()) {
            return true;
        } else if (DeviceRomChecker.isBrandVariantA()) {
            return true;
        } else if (DeviceRomChecker.isSpecialDevice()) {
            return true;
        } else if (DeviceRomChecker.isBrandVariantB()) {
            return true;
        } else if (DeviceRomChecker.isModelKeywordMatch()) {
            return true;
        } else if (DeviceRomChecker.isModelMatch()) {
            return true;
        } else if (DeviceRomChecker.isManufacturerMatch()) {
            return true;
        }
        return false;
    }

    /**
     * 获取状态栏高度，结果会被缓存
     */
    public static int getStatusBarHeight(Context context) {
        if (sStatusBarHeight != -1) {
            return sStatusBarHeight;
        }
        try {
            Class<?> c = Class.forName(StringCipher.decode(new byte[]{}, new byte[]{}));
            Object obj = c.newInstance();
            Field field = c.getField(StringCipher.decode(new byte[]{}, new byte[]{}));
            int x = Integer.parseInt(field.get(obj).toString());
            sStatusBarHeight = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sStatusBarHeight;
    }

    /**
     * 判断网路是否连接
     */
    public static boolean isNetworkAvailable(Context context) {
        boolean isNetworkAvailable = false;
        if (context != null) {
            try {
                ConnectivityManager connectivity = (ConnectivityManager) context.getApplicationContext()
                        .getSystemService(StringCipher.decode(new byte[]{}, new byte[]{}));
                if (connectivity != null) {
                    NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();
                    if (networkInfo != null && networkInfo.isConnected()) {
                        isNetworkAvailable = true;
                    }
                }
            } catch (NoSuchFieldError e) {
                e.printStackTrace();
            }
        }
        return isNetworkAvailable;
    }

    /**
     * 获取小写的语言和国家代码，优先使用SIM卡国家
     */
    public static String getLocaleString(Context context) {
        Locale locale = Locale.getDefault();
        String result = null;
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(StringCipher.decode(new byte[]{}, new byte[]{}));
            if (manager != null) {

                result = manager.getSimCountryIso();
                if (result != null && !result.equals("")) {
                    result = String.format(StringCipher.decode(new byte[]{}, new byte[]{}), locale.getLanguage().toLowerCase(), result.toLowerCase());
                }
            }
        } catch (Throwable t) {
        }

        if (result == null || result.equals("")) {
            result = String.format(StringCipher.decode(new byte[]{}, new byte[]{}), locale.getLanguage().toLowerCase(), locale.getCountry()
                    .toLowerCase());
        }
        return result == null ? StringCipher.decode(new byte[]{}, new byte[]{}) : result;
    }

    /**
     * 获取底部虚拟导航栏的高度
     */
    public static int getNavBarHeight(Context context) {
        int navBarHeight = 0;
        Resources rs = context.getResources();
        int id = rs.getIdentifier(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}));
        if (id != 0) {
            int identifier = context.getResources().getIdentifier(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}));
            navBarHeight = context.getResources().getDimensionPixelSize(identifier);
        }
        return navBarHeight;
    }

    // 内存中缓存的设备id
    private static String cachedDeviceId;

    public static String getDeviceId(Context context) {
        if (Build.VERSION.SDK_INT >= 29 || AppPrefs.getInstance().hasSpKey()) {
            return "";
        }

        if (cachedDeviceId != null) {
            return cachedDeviceId;
        }

        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringCipher.decode(new byte[]{}, new byte[]{}));
        if (telephonyManager == null)
            return cachedDeviceId;

        boolean hasPermission = ContextCompat.checkSelfPermission(context, StringCipher.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED;


        if (hasPermission)
            cachedDeviceId = telephonyManager.getDeviceId();

        return cachedDeviceId;
    }

    private static String cachedNetworkType = "";

    public static String getTimeZoneName() {
        return TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
    }

    public static String getSimOperator2(Context context) {
        String operator = StringCipher.decode(new byte[]{}, new byte[]{});
        if (context != null) {
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(StringCipher.decode(new byte[]{}, new byte[]{}));
                operator = tm.getSimOperator();
            } catch (Throwable t) {
            }
        }
        return operator;
    }

    /** The build's display id (ROM build string). */
    public static String getBuildInfo() {
        return Build.DISPLAY;
    }

    /** The ROM: manufacturer and incremental version. */
    public static String getRomInfo() {
        return Build.MANUFACTURER + " " + Build.VERSION.INCREMENTAL;
    }
}
