// Stand-in for the GDT (Tencent Youlianghui) ad SDK, which is not served: splash events.
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADListener {
    void onADDismissed();

    void onNoAD(AdError adError);

    void onADPresent();

    void onADClicked();

    void onADTick(long remainMillis);

    void onADExposure();

    void onADLoaded(long expireTimestamp);
}
