// Stand-in for the GDT (Tencent Youlianghui) ad SDK, which is not served: a self-rendered native ad.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.pi.AdData;

import java.util.List;
import java.util.Map;

public interface NativeUnifiedADData extends AdData {
    int getAdPatternType();

    String getTitle();

    String getDesc();

    String getIconUrl();

    String getImgUrl();

    List<String> getImgList();

    boolean isAppAd();

    NativeUnifiedADAppMiitInfo getAppMiitInfo();

    Map<String, Object> getExtraInfo();

    void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams adLogoParams, List<View> clickViews);

    void setNativeAdEventListener(NativeADEventListener listener);

    void bindMediaView(MediaView mediaView, VideoOption videoOption, NativeADMediaListener listener);

    void sendWinNotification(int price);

    void sendLossNotification(int price, int reason, String winnerId);

    void resume();

    void destroy();
}
