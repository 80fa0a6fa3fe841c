// Stand-in for the Bugly crash SDK (not rebuilt here): accepts the calls the app makes and records them in memory.
package com.tencent.bugly.crashreport;

import android.content.Context;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class CrashReport {
    /** The calls received, in order. */
    public static final List<String> CALLS = new CopyOnWriteArrayList<>();

    /** The exceptions handed over with postCatchedException. */
    public static final List<Throwable> POSTED = new CopyOnWriteArrayList<>();

    /** The strategy given to the last initCrashReport. */
    public static volatile UserStrategy strategy;

    public static class CrashHandleCallback {
        public synchronized Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage,
                                                                   String errorStack) {
            return null;
        }
    }

    public static class UserStrategy {
        public boolean uploadProcess;
        public String deviceId;
        public String deviceModel;
        public String appChannel;
        public String appVersion;
        public String appPackageName;
        public CrashHandleCallback crashHandleCallback;

        public UserStrategy(Context context) {
        }

        public void setUploadProcess(boolean uploadProcess) {
            this.uploadProcess = uploadProcess;
        }

        public void setDeviceID(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setDeviceModel(String deviceModel) {
            this.deviceModel = deviceModel;
        }

        public void setAppChannel(String appChannel) {
            this.appChannel = appChannel;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        public void setAppPackageName(String appPackageName) {
            this.appPackageName = appPackageName;
        }

        /**
         * The callback is only stored; no crash is ever raised here, so nothing calls it, as Bugly
         * would on a crash.
         */
        public void setCrashHandleCallback(CrashHandleCallback callback) {
            this.crashHandleCallback = callback;
        }
    }

    public static void initCrashReport(Context context, String appId, boolean debug, UserStrategy userStrategy) {
        CALLS.add("initCrashReport " + appId + "," + debug);
        strategy = userStrategy;
    }

    public static void postCatchedException(Throwable t) {
        CALLS.add("postCatchedException");
        POSTED.add(t);
    }

    /**
     * Only records the call, as the native and ANR tests below do; in Bugly these calls crash the
     * app or cause an ANR on purpose.
     */
    public static void testJavaCrash() {
        CALLS.add("testJavaCrash");
    }

    public static void testNativeCrash() {
        CALLS.add("testNativeCrash");
    }

    public static void testANRCrash() {
        CALLS.add("testANRCrash");
    }
}
