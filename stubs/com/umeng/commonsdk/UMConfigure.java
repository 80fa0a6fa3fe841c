// Stand-in for the Umeng common SDK (not rebuilt here): accepts the calls the app makes and records them in memory.
package com.umeng.commonsdk;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class UMConfigure {
    /**
     * Umeng also defines DEVICE_TYPE_BOX (2), missing here.
     */
    public static final int DEVICE_TYPE_PHONE = 1;

    /** The calls received, in order ("method arg,arg..."). */
    public static final List<String> CALLS = new CopyOnWriteArrayList<>();

    public static void setLogEnabled(boolean enabled) {
        CALLS.add("setLogEnabled " + enabled);
    }

    public static void preInit(Context context, String appKey, String channel) {
        CALLS.add("preInit " + appKey + "," + channel);
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        CALLS.add("init " + appKey + "," + channel + "," + deviceType + "," + pushSecret);
    }
}
