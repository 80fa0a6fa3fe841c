// Stand-in for the GDT (Tencent Youlianghui) ad SDK, which is not served: global switches, kept and otherwise unused.
package com.qq.e.comm.managers.setting;

public class GlobalSetting {
    private static boolean collectAppInstallStatus;
    private static boolean agreePrivacyStrategy;

    public static void setEnableCollectAppInstallStatus(boolean enable) {
        collectAppInstallStatus = enable;
    }

    public static void setAgreePrivacyStrategy(boolean agree) {
        agreePrivacyStrategy = agree;
    }
}
