// Stand-in for the Baidu Mobads ad SDK, which is not served: an interstitial. load() answers onADLoaded, onVideoDownloadSuccess
// and onAdCacheSuccess; show puts a
// full-screen placeholder over the activity (exposure; a tap is a click) and closes it after 5 s. No price.
package com.baidu.mobads.sdk.api;

import standin.StandIn;
import android.app.Activity;
import android.content.Context;

import java.util.HashMap;

public class ExpressInterstitialAd {
    private ExpressInterstitialListener listener;
    private boolean ready;

    public ExpressInterstitialAd(Context context, String adPlaceId) {
    }

    public void setAppSid(String appSid) {
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void setRequestParameters(RequestParameters params) {
    }

    public void load() {
        StandIn.post(() -> {
            ready = true;
            listener.onADLoaded();
            listener.onVideoDownloadSuccess();
            listener.onAdCacheSuccess();
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show(Activity activity) {
        ready = false;
        StandIn.showFullScreen(activity, listener::onADExposed, listener::onAdClick, listener::onAdClose);
    }

    public String getECPMLevel() {
        return "";
    }

    public void biddingFail(String reason, HashMap<String, Object> info) {
    }
}
