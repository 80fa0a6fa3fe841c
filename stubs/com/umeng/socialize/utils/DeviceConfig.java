/*
 * Stand-in for the Umeng share/auth SDK (com.umeng.socialize): WeChat sign-in through Umeng is an outside service that
 * is not rebuilt here. Plain: WeChat is not installed, so an auth or profile request answers "cancelled".
 * DeviceConfig answers with no id.
 */
package com.umeng.socialize.utils;

import android.content.Context;

public class DeviceConfig {
    public static String getDeviceId(Context context) {
        return "";
    }

    public static String getMac(Context context) {
        return "";
    }
}
