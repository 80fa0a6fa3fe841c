// Stand-in for the CSJ (Pangle / Chuanshanjia) ad SDK, which is not served: a feed ad.
package com.bytedance.sdk.openadsdk;

public interface TTFeedAd extends TTNativeAd {
}
