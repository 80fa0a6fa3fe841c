// Stand-in for the GDT (Tencent Youlianghui) ad SDK, which is not served: the placeholder native ad that NativeUnifiedAD hands out: texts, no
// image URLs (nothing is fetched), picture-and-text pattern, no price. Bound views fire exposure when on screen and
// the click when tapped; a bound media view is painted and plays for 5 s.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import standin.StandIn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class PlaceholderADData implements NativeUnifiedADData {
    /** NATIVE_2IMAGE_2TEXT of the SDK: a picture with title and description. */
    private static final int PATTERN_IMAGE_TEXT = 1;
    private final Map<String, Object> extraInfo = new HashMap<>();
    private NativeADEventListener eventListener;

    @Override
    public int getAdPatternType() {
        return PATTERN_IMAGE_TEXT;
    }

    @Override
    public String getTitle() {
        return "Placeholder ad";
    }

    @Override
    public String getDesc() {
        return "An ad of the GDT stand-in";
    }

    @Override
    public String getIconUrl() {
        return "";
    }

    @Override
    public String getImgUrl() {
        return "";
    }

    @Override
    public List<String> getImgList() {
        return new ArrayList<>();
    }

    @Override
    public boolean isAppAd() {
        return false;
    }

    @Override
    public NativeUnifiedADAppMiitInfo getAppMiitInfo() {
        return null;
    }

    @Override
    public int getECPM() {
        return -1;
    }

    @Override
    public String getECPMLevel() {
        return null;
    }

    @Override
    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }

    @Override
    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams adLogoParams, List<View> clickViews) {
        // adLogoParams is ignored, so no ad logo is added to the container, whereas the SDK places
        // one there.
        if (clickViews != null) {
            for (View v : clickViews) {
                v.setOnClickListener(view -> {
                    if (eventListener != null) {
                        eventListener.onADClicked();
                    }
                });
            }
        }
        StandIn.onShown(container, () -> {
            if (eventListener != null) {
                eventListener.onADExposed();
            }
        });
    }

    @Override
    public void setNativeAdEventListener(NativeADEventListener listener) {
        eventListener = listener;
    }

    @Override
    public void bindMediaView(MediaView mediaView, VideoOption videoOption, final NativeADMediaListener listener) {
        // Paints and plays whatever the pattern, while the SDK plays only video ads in a media
        // view; videoOption is ignored.
        StandIn.paint(mediaView);
        if (listener == null) {
            return;
        }
        mediaView.setOnClickListener(v -> listener.onVideoClicked());
        StandIn.post(() -> {
            listener.onVideoInit();
            listener.onVideoLoaded((int) (StandIn.SHOW_MILLIS / 1000));
            listener.onVideoReady();
            listener.onVideoStart();
        });
        StandIn.postDelayed(listener::onVideoCompleted, StandIn.SHOW_MILLIS);
    }

    @Override
    public void sendWinNotification(int price) {
    }

    @Override
    public void sendLossNotification(int price, int reason, String winnerId) {
    }

    @Override
    public void resume() {
    }

    @Override
    public void destroy() {
        eventListener = null;
    }
}
