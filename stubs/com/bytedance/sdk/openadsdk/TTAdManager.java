// Stand-in for the CSJ (Pangle / Chuanshanjia) ad SDK, which is not served: the ad manager.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new PlaceholderAdNative(context);
    }

    /** The token that server-to-server bidding sends for this slot; the stand-in's is a fixed one per code id. */
    public String getBiddingToken(AdSlot slot, boolean splash, int adType) {
        return "csj-stand-in-token-" + adType + "-" + slot.getCodeId();
    }
}
