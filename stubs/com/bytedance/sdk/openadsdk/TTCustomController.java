// Stand-in for the CSJ (Pangle / Chuanshanjia) ad SDK, which is not served: the app's answers on what device data the SDK may read.
package com.bytedance.sdk.openadsdk;

public abstract class TTCustomController {
    public boolean alist() {
        return true;
    }

    public boolean isCanUsePhoneState() {
        return true;
    }

    public String getDevImei() {
        return null;
    }

    public String getDevOaid() {
        return null;
    }
}
