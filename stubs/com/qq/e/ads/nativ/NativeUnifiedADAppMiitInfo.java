// Stand-in for the GDT (Tencent Youlianghui) ad SDK, which is not served: the app facts of a download ad (the stand-in has no download ads).
package com.qq.e.ads.nativ;

public class NativeUnifiedADAppMiitInfo {
    private final String appName;

    public NativeUnifiedADAppMiitInfo(String appName) {
        this.appName = appName;
    }

    public String getAppName() {
        return appName;
    }
}
