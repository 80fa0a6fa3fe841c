// Stand-in for the GDT (Tencent Youlianghui) ad SDK, which is not served: a banner. loadAD() answers onADReceive with a placeholder (this view in a
// solid colour); exposure fires when it is on screen, a tap fires the click.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import standin.StandIn;

import java.util.HashMap;
import java.util.Map;

public class UnifiedBannerView extends FrameLayout {
    private final UnifiedBannerADListener listener;
    private final Map<String, Object> extraInfo = new HashMap<>();

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
    }

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener, Map<String, String> params, String token) {
        this(activity, posId, listener);
    }

    public void setRefresh(int seconds) {
    }

    /**
     * Never fails or refreshes, whereas the SDK fetches over the network, may answer onNoAD, and
     * reloads on the setRefresh interval.
     */
    public void loadAD() {
        StandIn.paint(this);
        setOnClickListener(v -> listener.onADClicked());
        StandIn.post(listener::onADReceive);
        StandIn.onShown(this, listener::onADExposure);
    }

    public int getECPM() {
        return -1;
    }

    public String getECPMLevel() {
        return null;
    }

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }

    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int price, int reason, String winnerId) {
    }

    public void destroy() {
        setOnClickListener(null);
    }
}
