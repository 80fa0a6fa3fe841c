// Stand-in for the CSJ (Pangle / Chuanshanjia) ad SDK, which is not served: a draw (full-screen video feed) ad.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public interface TTDrawFeedAd extends TTFeedAd {
    void setCanInterruptVideoPlay(boolean can);

    void setActivityForDownloadApp(Activity activity);
}
