/*
 * A singleton facade that gathers request values from other helpers: the app's version name, code
 * and package from AppUtils, the saved token and flag from AppPrefs, the OAID and the Android ID.
 * Nothing is cached, and each getter reads its source anew.
 */
package unnamed;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;

/**
 * 请求里要带上的应用与设备信息：版本、登录令牌、OAID、Android ID，以及隐私开关。
 */
public final class ConfigManager2 {
    private static final ConfigManager2 INSTANCE = new ConfigManager2();

    private ConfigManager2() {
    }

    public static ConfigManager2 getInstance() {
        return INSTANCE;
    }

    public String getAppVersion() {
        return AppUtils.getAppVersionName();
    }

    /** 应用的版本号，作为配置版本上报。 */
    public int getConfigCode() {
        return AppUtils.getAppVersionCode();
    }

    /** 应用的包名。 */
    public String getConfigInfo() {
        return AppUtils.getAppPackageName();
    }

    public String getUserToken() {
        return AppPrefs.getInstance().getSavedToken();
    }

    public String getOaid() {
        // Reads through the context that AppContextHolder holds.
        return DeviceInfoHelper.getOaidValue(AppContextHolder.getContext());
    }

    public String getAndroidId() {
        return DeviceUtils.getAndroidID();
    }

    public boolean isSpFlagOn() {
        return AppPrefs.getInstance().isSpFlagOn();
    }
}
