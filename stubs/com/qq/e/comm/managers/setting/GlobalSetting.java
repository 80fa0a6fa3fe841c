// Stand-in for the GDT (Tencent Youlianghui) ad SDK, which is not served: global switches, which the stand-in ignores.
package com.qq.e.comm.managers.setting;

public class GlobalSetting {
    public static void setEnableCollectAppInstallStatus(boolean enable) {
    }

    public static void setAgreePrivacyStrategy(boolean agree) {
    }
}
