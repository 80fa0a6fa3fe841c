// Stand-in for the Umeng crash SDK (not rebuilt here): accepts the calls the app makes and records them in memory.
package com.umeng.umcrash;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class UMCrash {
    /** The calls received, in order. */
    public static final List<String> CALLS = new CopyOnWriteArrayList<>();

    /** The callback last registered. */
    public static volatile UMCrashCallback callback;

    public static void setAppVersion(String versionName, String buildNumber, String versionCode) {
        CALLS.add("setAppVersion " + versionName + "," + buildNumber + "," + versionCode);
    }

    /**
     * The callback is kept but never called, since this stub raises no crash report.
     */
    public static void registerUMCrashCallback(UMCrashCallback crashCallback) {
        CALLS.add("registerUMCrashCallback");
        callback = crashCallback;
    }
}
