// Stand-in for the CSJ (Pangle / Chuanshanjia) ad SDK, which is not served: SDK entry. start() reports success; the ad manager hands out a loader whose
// every load answers with placeholder ads. No network.
package com.bytedance.sdk.openadsdk;

import standin.StandIn;
import android.content.Context;

public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    /**
     * Ignores the context and config here, unlike the SDK, which sets itself up from them.
     */
    public static void init(Context context, TTAdConfig config) {
    }

    public static void start(Callback callback) {
        StandIn.post(callback::success);
    }

    public static void updateAdConfig(TTAdConfig config) {
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }
}
